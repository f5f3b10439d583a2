/*
 * Shows one knowledge article chosen by the code in the fragment's arguments. The text comes from
 * the bundled article list if the code is found there, otherwise from the title, content and
 * summary arguments, and a remote fetch may then overwrite it. The close and related-articles
 * controls navigate through CustomerServiceV3Activity, so the fragment must be hosted there.
 */
package com.fenlator.customer.service.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fenlator.databinding.FragmentCustomerServiceKnowledgeDetailV3Binding
import kotlinx.coroutines.launch

class CustomerServiceKnowledgeDetailV3Fragment : Fragment() {
    private var _binding: FragmentCustomerServiceKnowledgeDetailV3Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    private val viewModel: CustomerServiceV3ViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCustomerServiceKnowledgeDetailV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing code becomes "", which no article is expected to match, so the argument text
        // is used instead.
        val code = requireArguments().getString(ARG_CODE).orEmpty()
        val article = KnowledgeArticles.getArticles().firstOrNull { it.code == code }
        if (article != null) {
            // Bundled articles must carry resource ids; a null titleRes or summaryRes throws
            // IllegalArgumentException here.
            binding.thirdTextView.setText(requireNotNull(article.titleRes))
            binding.secondTextView.setText(requireNotNull(article.summaryRes))
        } else {
            binding.thirdTextView.text = requireArguments().getString(ARG_TITLE).orEmpty()
            // Content is preferred over summary; with neither argument set the body is empty.
            binding.secondTextView.text = requireArguments().getString(ARG_CONTENT)
                ?: requireArguments().getString(ARG_SUMMARY).orEmpty()
        }
        binding.firstTextView.setOnClickListener { closeArticleAndReturn() }
        // take(2) passes the first two bundled articles, or fewer if the list is shorter.
        binding.button.setOnClickListener {
            (requireActivity() as CustomerServiceV3Activity)
                .navigate(KnowledgeArticles.getArticles().take(2), MessageInsertMode.About)
        }
        // Codes starting with "KN" are fetched from the repository and replace the shown text.
        if (code.startsWith("KN")) {
            // Tied to the view lifecycle, so the fetch is cancelled with the view and never writes
            // to a released binding.
            viewLifecycleOwner.lifecycleScope.launch {
                // Any failure yields null and leaves the text already shown.
                val item = runCatching { CustomerServiceRepository().getKnowledge(code) }.getOrNull()
                if (item != null) {
                    binding.thirdTextView.text = item.title
                    binding.secondTextView.text = item.contentText ?: item.summary
                }
            }
        }
    }

    fun closeArticleAndReturn() {
        // Clears the conversation before returning to the menu with no article list.
        viewModel.resetConversation()
        (requireActivity() as CustomerServiceV3Activity).navigate(null, MessageInsertMode.Menu)
    }

    companion object {
        private const val ARG_CODE = "article_code"
        private const val ARG_TITLE = "article_title"
        private const val ARG_CONTENT = "article_content"
        private const val ARG_SUMMARY = "article_summary"
    }
}
