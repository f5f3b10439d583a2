/*
 * Fixed catalogue of five knowledge articles, keyed by id strings from account-login to payment
 * and returned as one shared list.
 */
package com.fenlator.customer.service.v3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class KnowledgeArticles {
    /**
     * Built once when the class loads, and the list keeps this order. Each entry pairs an id with
     * two integer constants and passes null for its last three arguments.
     */
    private static final List<CustomerServiceKnowledgeArticle> customerServiceKnowledgeArticles = CollectionsKt.listOf(new CustomerServiceKnowledgeArticle[]{new CustomerServiceKnowledgeArticle("account-login", 2131952107, 2131952106, null, null, null), new CustomerServiceKnowledgeArticle("account-recovery", 2131952103, 2131952102, null, null, null), new CustomerServiceKnowledgeArticle("verify-code", 2131952105, 2131952104, null, null, null), new CustomerServiceKnowledgeArticle("playback", 2131952111, 2131952110, null, null, null), new CustomerServiceKnowledgeArticle("payment", 2131952109, 2131952108, null, null, null)});

    public static final List<CustomerServiceKnowledgeArticle> getArticles() {
        return customerServiceKnowledgeArticles;
    }
}
