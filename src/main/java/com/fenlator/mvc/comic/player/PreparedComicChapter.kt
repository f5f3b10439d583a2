/*
 * Holds a chapter's content with its images, a page number and an optional image total.
 */
package com.fenlator.mvc.comic.player

import app.model2.ChapterContentBean
import app.model2.ImgInfoVoBean

data class PreparedComicChapter(val content: ChapterContentBean, val images: List<ImgInfoVoBean>, val pageNum: Int, val imgTotal: Int?)
