package com.fenlator.customer.service.v3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.fenlator.R

/**
 * The customer-service screen: the chat (CustomerServiceConversationV3Fragment) for the scene and
 * conversation in its extras (entryScene, sourcePage, conversationNo, businessType, businessId,
 * errorCode), and the help centre's pages over it. Pages are made by class name through the
 * fragment factory, as the router does, so this entry does not tie the main screen to each page.
 */
class CustomerServiceV3Activity : InjectableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service_v3)
        if (savedInstanceState == null) {
            showConversation()
            // The invite's secondary button asks for the help centre over the chat.
            if (intent.getBooleanExtra(CustomerServiceEntryCoordinator.EXTRA_OPEN_KNOWLEDGE, false)) show(KNOWLEDGE, Bundle(), "knowledge")
        }
    }

    /** The chat of this screen's scene, replacing every page on top. */
    fun showConversation() {
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        show(CONVERSATION, conversationArguments(), null)
    }

    /** Back to the chat from a help-centre page. */
    fun openMessages() = showConversation()

    fun showKnowledgeDetail(article: CustomerServiceKnowledgeArticle) = show(
        KNOWLEDGE_DETAIL,
        bundleOf(
            "article_code" to article.code,
            "article_title" to (article.title ?: article.titleRes?.let(::getString)),
            "article_summary" to (article.summary ?: article.summaryRes?.let(::getString)),
            "article_content" to article.content,
        ),
        "knowledge_detail"
    )

    /** From a help-centre page back to the chat. */
    fun navigate(articles: List<CustomerServiceKnowledgeArticle>?, mode: MessageInsertMode) = showConversation()

    /** One page back; with [finishWhenLast], the screen closes when the chat itself is left. */
    fun navigateBack(finishWhenLast: Boolean) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (finishWhenLast) {
            finish()
        }
    }

    private fun conversationArguments() = bundleOf(
        "entry_scene" to (intent.getStringExtra("entryScene") ?: "ACCOUNT_HELP"),
        "source_page" to intent.getStringExtra("sourcePage"),
        "conversation_no" to intent.getStringExtra("conversationNo"),
        "business_type" to intent.getStringExtra("businessType"),
        "business_id" to intent.getStringExtra("businessId"),
        "error_code" to intent.getStringExtra("errorCode"),
    )

    private fun show(className: String, arguments: Bundle, backStackName: String?) {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.customer_service_v3_container, fragment)
        if (backStackName != null) transaction.addToBackStack(backStackName)
        transaction.commit()
    }

    companion object {
        private const val CONVERSATION = "com.fenlator.customer.service.v3.CustomerServiceConversationV3Fragment"
        private const val KNOWLEDGE = "com.fenlator.customer.service.v3.CustomerServiceKnowledgeV3Fragment"
        private const val KNOWLEDGE_DETAIL = "com.fenlator.customer.service.v3.CustomerServiceKnowledgeDetailV3Fragment"

        /** Opens the screen for the entry [type] (its scene) from [activity]; [source] tells where from (2: the screen's own entry list). */
        fun start(activity: Activity, type: String?, source: Int) {
            activity.startActivity(
                Intent(activity, CustomerServiceV3Activity::class.java)
                    .putExtra("entryScene", type ?: "ACCOUNT_HELP")
                    .putExtra("sourcePage", "CUSTOMER_SERVICE_ENTRY_$source")
            )
        }
    }
}
