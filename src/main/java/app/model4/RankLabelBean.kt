/*
 * Maps a rank label from JSON through Gson's @SerializedName on three private fields. The fields
 * have getters but no setters, so they stay null unless set by reflection, and equals, hashCode
 * and toString each use all three.
 */
package app.model4

import com.google.gson.annotations.SerializedName

class RankLabelBean {
    fun getLabel(): String? {
        return label
    }

    fun getRank(): Long? {
        return rank
    }

    fun getRankId(): Long? {
        return rankId
    }

    @Override
    override fun equals(t: Any?): Boolean {
        if (this === t) return true
        if (t !is RankLabelBean) return false

        val r = t

        if (label != r.label) return false
        if (rank != r.rank) return false
        if (rankId != r.rankId) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val thisLabel = label
        val labelHash = thisLabel?.hashCode() ?: 0

        val thisRank = rank
        val rankHash = thisRank?.hashCode() ?: 0

        val thisRankId = rankId
        val rankIdHash = thisRankId?.hashCode() ?: 0

        val thisResult = labelHash
        val rankPart = rankHash
        val rankIdPart = rankIdHash

        // Weights label by 31^2 and rank by 31. With label null, rank 2 and rankId 5, the hash is
        // (0*31+2)*31+5 = 67, since a small non-negative Long hashes to itself.
        var temp = (thisResult * 31 + rankPart) * 31
        temp = temp + rankIdPart
        val finalResult = temp

        return finalResult
    }

    override fun toString(): String {
        val log1 = "RankLabelBean(label=$label"
        val log2 = ", rank=$rank"
        val log3 = ", rankId=$rankId"
        val tail = ")"
        val finalStr = log1 + log2 + log3 + tail

        return finalStr
    }

    @SerializedName("label")
    private val label: String? = null

    @SerializedName("rank")
    private val rank: Long? = null

    @SerializedName("rankId")
    private val rankId: Long? = null
}
