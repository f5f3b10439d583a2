/*
 * Loads the first page of the visitor's conversations once per view, through the activity-scoped
 * view model's repository, into a list that the adapter reads directly. A failed load is handed to
 * the view model's error reporting and leaves the list and empty text as they were. A row tap asks
 * the shared view model to switch conversation before leaving this page, so the chat under it
 * shows the chosen one.
 */
package com.fenlator.customer.service.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ClickDispatcher
import com.fenlator.databinding.FragmentCustomerServiceHistoryV3Binding
import com.fenlator.databinding.ItemCustomerServiceHistoryV3Binding
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

/**
 * The visitor's earlier conversations (opened from the chat's menu, FeedbackDialogClickListener):
 * a tap on one switches the chat to it and goes back; the back button goes back.
 */
class CustomerServiceHistoryV3Fragment : Fragment() {
    private var _binding: FragmentCustomerServiceHistoryV3Binding? = null
    /**
     * Scoped to the activity, so this is the same view model the chat screen uses and
     * switchConversation reaches it.
     */
    private val viewModel: CustomerServiceV3ViewModel by activityViewModels()
    private val conversations = ArrayList<CustomerServiceConversation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCustomerServiceHistoryV3Binding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.firstTextView.setOnClickListener(ClickDispatcher(2, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = HistoryAdapter()
        viewLifecycleOwner.lifecycleScope.launch {
            // Only page 1 with PAGE_SIZE rows is asked for; older conversations beyond 50 are not
            // shown.
            val page = runCatching { viewModel.repository.listConversations(1, PAGE_SIZE) }
                .onFailure(viewModel::reportError)
                .getOrNull() ?: return@launch
            conversations.clear()
            conversations.addAll(page.rows)
            // The view may have been destroyed while the request ran; the rows are kept, but
            // nothing is drawn without a binding.
            val shown = _binding ?: return@launch
            // The second text is the empty-state message, shown only when the page came back with
            // no rows.
            shown.secondTextView.isVisible = conversations.isEmpty()
            shown.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun open(conversation: CustomerServiceConversation) {
        viewModel.switchConversation(conversation.conversationNo)
        // Pops this page off the back stack, returning to the chat.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private class Holder(val binding: ItemCustomerServiceHistoryV3Binding) : RecyclerView.ViewHolder(binding.root)

    /** One row a conversation: its subject, status, start and end. */
    private inner class HistoryAdapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCustomerServiceHistoryV3Binding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = conversations.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val conversation = conversations[position]
            // Short date and time in the device's locale.
            val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            holder.binding.txtBegin.text = conversation.subject
            holder.binding.timeSpent.text = conversation.status
            holder.binding.txtTimeStart.text = format.format(Date(conversation.createdAt))
            // A conversation that is still open has no closedAt, so its end text is left empty.
            holder.binding.txtEnd.text = conversation.closedAt?.let { format.format(Date(it)) }.orEmpty()
            holder.itemView.setOnClickListener { open(conversation) }
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
