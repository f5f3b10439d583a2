/*
 * Shows a list of help articles inside CustomerServiceV3Activity and leaves all navigation to that
 * activity. The list starts with the built-in articles. A coroutine tied to the view lifecycle
 * then asks the repository for a remote list and swaps in a new adapter when it gets one. Each row
 * shows text from either a string or a resource id, and reports taps through a callback.
 */
package com.fenlator.customer.service.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.databinding.FragmentCustomerServiceKnowledgeV3Binding
import com.fenlator.databinding.ItemCustomerServiceKnowledgeV3Binding
import kotlinx.coroutines.launch

class CustomerServiceKnowledgeV3Fragment : Fragment() {
    private var _binding: FragmentCustomerServiceKnowledgeV3Binding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the reset done by the button acts on state that the activity's
     * other screens share.
     */
    private val viewModel: CustomerServiceV3ViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomerServiceKnowledgeV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if this fragment is hosted by any other activity, and the click handlers
        // below call the activity directly.
        val activity = requireActivity() as CustomerServiceV3Activity
        binding.textView.setOnClickListener { activity.openMessages() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = KnowledgeAdapter(KnowledgeArticles.getArticles()) { activity.showKnowledgeDetail(it) }
        binding.button.setOnClickListener { viewModel.resetConversation(); activity.showConversation() }
        // Replace the built-in articles with the remote list when it loads and is not empty.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure while loading becomes null, which leaves the built-in list in place.
            val list = runCatching { CustomerServiceRepository().runWithVisitorRetry { it.loadSessionList() } }.getOrNull()
            if (!list.isNullOrEmpty()) {
                // Remote entries carry no resource ids, so a null title or summary from the server
                // would make bind throw at requireNotNull.
                binding.recyclerView.adapter = KnowledgeAdapter(list.map { CustomerServiceKnowledgeArticle(it.knowledgeNo,null,null,it.title,it.summary,it.contentText) }) { activity.showKnowledgeDetail(it) }
            }
        }
    }

    /**
     * The adapter is dropped before the binding is cleared, because the binding getter throws once
     * _binding is null.
     */
    override fun onDestroyView() { binding.recyclerView.adapter = null; _binding = null; super.onDestroyView() }

    class KnowledgeAdapter(private val items: List<CustomerServiceKnowledgeArticle>, private val onClick: (CustomerServiceKnowledgeArticle) -> Unit) : RecyclerView.Adapter<KnowledgeAdapter.KnowledgeViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeViewHolder {
            val binding = ItemCustomerServiceKnowledgeV3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return KnowledgeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: KnowledgeViewHolder, position: Int) { holder.bind(items[position], onClick) }
        override fun getItemCount(): Int = items.size

        class KnowledgeViewHolder(private val binding: ItemCustomerServiceKnowledgeV3Binding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: CustomerServiceKnowledgeArticle, onClick: (CustomerServiceKnowledgeArticle) -> Unit) {
                val title = item.title
                val summary = item.summary
                // Text takes priority over the resource id; if both are null, requireNotNull
                // throws IllegalArgumentException.
                if (title != null) binding.title.setText(title) else binding.title.setText(requireNotNull(item.titleRes))
                if (summary != null) binding.content.setText(summary) else binding.content.setText(requireNotNull(item.summaryRes))
                binding.root.setOnClickListener { onClick(item) }
            }
        }
    }
}
