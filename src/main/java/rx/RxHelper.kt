package rx

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** Request helpers of the find page's zip sources. */
object RxHelper {
    /** Runs the request on the io scheduler; the caller's chain observes where it likes. */
    @JvmStatic
    fun <T> transform(source: Observable<T>): Observable<T> = source.subscribeOn(Schedulers.io())
}

/**
 * The model's requests as the zip sources consume them. The app has one Rx (io.reactivex, 2.x),
 * which is the Observable type the callers name, so the request is handed on as it is.
 */
fun <T> Observable<T>.toV3(): Observable<T> = this
