package emoji

/** The emoji that the comment bar and the service chat offer in their seven-column grids. */
object EmojiData {
    @JvmField
    val emojis: List<String> = listOf(
        "😀", "😁", "😂", "🤣", "😊", "😍", "😘",
        "😎", "🤔", "😏", "😢", "😭", "😡", "😱",
        "👍", "👏", "🙏", "💪", "👌", "✌️", "❤️",
        "💔", "🌹", "🎉", "🔥", "⭐", "☀️", "🌙",
    )
}
