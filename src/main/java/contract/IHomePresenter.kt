package contract

/**
 * The discover home page's presenter (FindPresenter): loads a page of the drama list and a page of
 * the find feed; the results go to the attached HomeView.
 */
interface IHomePresenter {
    fun loadDramaPage(page: Int, pageSize: Int)

    fun loadFindPage(page: Int, pageSize: Int)
}
