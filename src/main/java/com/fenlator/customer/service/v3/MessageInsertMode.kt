package com.fenlator.customer.service.v3

/** How a help-centre page hands over to the chat: About (with the articles it showed) or Menu (from its menu). */
enum class MessageInsertMode {
    About,
    Menu,
}
