/*
 * Answers page, page-comment and blog-article requests from the server's in-memory pages,
 * pageComments, articles and blog collections, shaping each record into JSON and passing lists to
 * paged. Page and article listings keep only entries whose text contains the q parameter, ignoring
 * case. Category and tag routes call fail with 404 for an unknown id, then hand listArticles a
 * predicate, and listArticles sorts newest first by comparing created_at strings.
 */
package app.stub

import com.google.gson.JsonObject

// Pages with their comments; blog articles, categories and tags.

internal fun StoreServer.pageJson(p: JsonObject, req: Request): JsonObject = obj(
    "id" to p.lng("id"), "title" to p.str("title"), "content" to p.str("content"), "url" to "${req.baseUrl}pages/${p.lng("id")}",
    "comments" to pageComments.filter { it.lng("page") == p.lng("id") }.map { commentJson(it) },
    "commentsEnabled" to settings().bool("isPageFeedbackEnabled")
)

internal fun StoreServer.listPages(req: Request, secondary: Boolean): Reply {
    val q = req.param("q").orEmpty()
    return paged(req, pages.values
        .filter { it.bool("secondary") == secondary }
        .filter { it.str("title")!!.contains(q, ignoreCase = true) || it.str("content")!!.contains(q, ignoreCase = true) }
        .map { pageJson(it, req) })
}

internal fun StoreServer.listPageComments(req: Request): Reply {
    val p = page(req)
    return paged(req, pageComments.filter { it.lng("page") == p.lng("id") }.reversed().map { commentJson(it) })
}

internal fun StoreServer.addPageComment(req: Request): Reply {
    val p = page(req)
    if (!settings().bool("isPageFeedbackEnabled")) fail(403, "Comments are closed")
    val c = newComment(req, req.param("comment"), null, "page" to p.lng("id")!!)
    pageComments.add(c)
    return commentAnswer(c)
}

internal fun StoreServer.articleSummary(a: JsonObject, req: Request): JsonObject = obj(
    "id" to a.lng("id").toString(), "name" to a.str("name"), "image" to abs(req, a.str("image")),
    "summary" to a.str("summary"), "author" to a.str("author"), "createdAt" to a.str("created_at")
)

internal fun StoreServer.articleJson(a: JsonObject, req: Request): JsonObject {
    val cats = a.longs("categories")
    val tags = a.longs("tags")
    return obj(
        "id" to a.lng("id").toString(), "name" to a.str("name"), "promotion_title" to a.str("promotion_title"),
        "description" to a.str("description"), "image" to abs(req, a.str("image")),
        "url" to "${req.baseUrl}blogs/articles/${a.lng("id")}", "author" to a.str("author"), "created_at" to a.str("created_at"),
        "related" to articles.values.filter { it !== a && it.longs("categories").any { c -> c in cats } }.map { articleSummary(it, req) },
        "tags" to blog.objects("tags").filter { it.lng("id") in tags },
        "categories" to blog.objects("categories").filter { it.lng("id") in cats },
    )
}

internal fun StoreServer.listArticles(req: Request, keep: (JsonObject) -> Boolean): Reply {
    val q = req.param("q").orEmpty()
    return paged(req, articles.values.filter(keep)
        .filter { it.str("name")!!.contains(q, ignoreCase = true) }
        .sortedByDescending { it.str("created_at") }.map { articleSummary(it, req) })
}

internal fun StoreServer.byBlogCategory(req: Request): Reply {
    val id = idParam(req)
    if (blog.objects("categories").none { it.lng("id") == id }) fail(404, "No blog category $id")
    return listArticles(req) { id in it.longs("categories") }
}

internal fun StoreServer.byBlogTag(req: Request): Reply {
    val id = idParam(req)
    if (blog.objects("tags").none { it.lng("id") == id }) fail(404, "No blog tag $id")
    return listArticles(req) { id in it.longs("tags") }
}

/** blogs/articles: ?category_id and ?tag_id narrow the list; an unknown one answers 404. */
internal fun StoreServer.filteredArticles(req: Request): Reply {
    // The app's "all" blog tab has no category id and asks with category_id=null: no filter.
    val category = req.param("category_id")?.takeIf { it.isNotBlank() && it != "null" }?.let { c ->
        c.toLongOrNull()?.takeIf { id -> blog.objects("categories").any { it.lng("id") == id } } ?: fail(404, "No blog category $c")
    }
    val tag = req.param("tag_id")?.takeIf { it.isNotBlank() }?.let { t ->
        t.toLongOrNull()?.takeIf { id -> blog.objects("tags").any { it.lng("id") == id } } ?: fail(404, "No blog tag $t")
    }
    return listArticles(req) { (category == null || category in it.longs("categories")) && (tag == null || tag in it.longs("tags")) }
}
