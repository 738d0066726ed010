// Stand-in for the app's remote news API (outside server, not part of the app): a small HTTP
// server on 127.0.0.1 that serves every endpoint ApiService calls, computed from the data files in
// stubs/data (setup.json, articles.json, images/, media/). It writes its own origin into every URL.
// The media are placeholders: the live stream is a one-segment HLS playlist, every video link a 1 s clip.
// Start (after `mvn test-compile`; port 0 = a free port, then seconds until it stops by itself):
//   mvn -o -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.newsapi.NewsApiServerKt -Dexec.args="8080 3600"
// and point the app at it with -Dnewsapi.baseUrl=http://127.0.0.1:8080/api/v3/
package stubs.newsapi

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class NewsApiServer(private val dataDir: File = File(System.getProperty("newsapi.data", "stubs/data"))) {

    private class Article(val id: String, val section: JsonObject, val data: JsonObject, val published: Long) {
        val title: String get() = data.text("title")
        val views: Int get() = data.get("views")?.asInt ?: 0
        val live: JsonArray? get() = data.getAsJsonArray("boxes")
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val startedAt = System.currentTimeMillis() / 1000
    private val setup = read("setup.json")
    private val sections: List<JsonObject>
    private val articles: List<Article>
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    init {
        val data = read("articles.json")
        sections = data.getAsJsonArray("sections").map { it.asJsonObject }
        val seeds = data.getAsJsonArray("articles").map { it.asJsonObject }.toMutableList()
        val series = data.getAsJsonObject("series")
        val cycles = series.getAsJsonObject("cycles")
        val template = series.get("template").toString()
        for (n in 1..series.get("count").asInt) {
            var text = template.replace("{n}", n.toString())
            for ((key, values) in cycles.entrySet()) {
                val list = values.asJsonArray
                text = text.replace("{$key}", list[(n - 1) % list.size()].asString)
            }
            seeds += JsonParser.parseString(text).asJsonObject.apply {
                addProperty("id", (series.get("firstId").asInt + n).toString())
                addProperty("ageMinutes", series.get("firstAgeMinutes").asInt + n * series.get("everyMinutes").asInt)
            }
        }
        seeds += data.getAsJsonObject("live")
        articles = seeds.map { seed ->
            val section = sections.first { it.get("id").asLong == seed.get("section").asLong }
            Article(seed.text("id"), section, seed, startedAt - seed.get("ageMinutes").asLong * 60)
        }
    }

    /** Starts listening on 127.0.0.1 (port 0 = a free port) and returns the origin, e.g. "http://127.0.0.1:8080". */
    fun start(port: Int): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }.also { executor = it }
        http.createContext("/") { exchange -> handle(exchange, "http://127.0.0.1:${http.address.port}") }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}"
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun read(name: String) = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    private fun handle(exchange: HttpExchange, origin: String) {
        try {
            val path = exchange.requestURI.path
            val query = parseQuery(exchange.requestURI.rawQuery)
            val device = Regex("/api/v3/device/[^/]+/check-update/(\\d+)").matchEntire(path)
            val image = Regex("/images/[^/]+/([A-Za-z0-9_-][A-Za-z0-9._-]*)").matchEntire(path)
            val live = Regex("/live/([A-Za-z0-9_-]+\\.(m3u8|ts))").matchEntire(path)
            val video = Regex("/video/([A-Za-z0-9_-]+)\\.mp4").matchEntire(path)
            val answer: Any? = when {
                path == "/api/v3/setup/general-sources" -> setup.get("generalSources")
                path == "/api/v3/setup/categories" -> sections.map {
                    mapOf("id" to it.get("id").asLong, "name" to it.text("name"), "description" to it.text("description"),
                        "feed_url" to "{origin}/api/v3/feed/section?sectionId=${it.get("id").asLong}")
                }
                path == "/api/v3/setup/ads" -> setup.get("ads")
                path == "/api/v3/page/layout/homepage" -> setup.get("homepage")
                path.startsWith("/api/v3/feed/") -> feed(path.removePrefix("/api/v3/feed/"), query)
                path == "/api/v3/search" -> search(query, exchange.requestBody.readBytes().decodeToString())
                path == "/api/v3/article" -> articles.firstOrNull { it.id == query["id"] }?.let(::detail)
                path == "/api/v3/horoscope" -> horoscope()
                path == "/api/v3/weather" -> setup.get("weather")
                path == "/api/v3/live-transmissions" -> tickers()
                device != null -> checkVersion(device.groupValues[1].toLong())
                image != null -> File(dataDir, "images/" + image.groupValues[1]).takeIf { it.isFile }
                live != null -> File(dataDir, "media/" + live.groupValues[1]).takeIf { it.isFile }
                video != null -> File(dataDir, "media/clip.mp4").takeIf { handsOut(video.groupValues[1]) }
                path == "/generate_204" -> Unit
                else -> null
            }
            when (answer) {
                null -> send(exchange, 404, "application/json; charset=utf-8", """{"error":"not found"}""".toByteArray())
                Unit -> exchange.sendResponseHeaders(204, -1)
                is File -> send(exchange, 200, mediaTypes.getValue(answer.extension), answer.readBytes())
                else -> send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).replace("{origin}", origin).toByteArray())
            }
        } catch (e: Exception) {
            send(exchange, 500, "text/plain; charset=utf-8", e.toString().toByteArray())
        } finally {
            exchange.close()
        }
    }

    private val mediaTypes = mapOf("png" to "image/png", "m3u8" to "application/vnd.apple.mpegurl",
        "ts" to "video/mp2t", "mp4" to "video/mp4")

    /** A video it hands out: an article's that has one, or a live box's file. */
    private fun handsOut(video: String) = articles.any { article ->
        article.id == video && article.data.has("video") ||
            article.live?.any { it.asJsonObject.text("file") == "{origin}/video/$video.mp4" } == true
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** A query parameter given twice keeps its last value. */
    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    private fun newestFirst(list: List<Article>) =
        list.sortedWith(compareByDescending<Article> { it.published }.thenBy { it.id })

    private fun feed(name: String, query: Map<String, String>): Any? {
        val sectionId = query["sectionId"]?.toLongOrNull()
        return when (name) {
            "section" -> page(newestFirst(articles.filter { it.section.get("id").asLong == sectionId }),
                sections.firstOrNull { it.get("id").asLong == sectionId }?.text("name"), query)
            "latest" -> page(newestFirst(articles), "Ultimele știri", query)
            "top-read" -> page(articles.sortedWith(compareByDescending<Article> { it.views }.thenBy { it.id }), "Cele mai citite", query)
            "partners" -> page(newestFirst(articles.filter { it.data.has("partner") }), "Parteneri", query)
            "other" -> page(newestFirst(articles.filter { it.data.has("other") }), "Alte știri", query)
            else -> null
        }
    }

    /** count missing or below 1 means 20; offset missing means 0. articlesCount is the total before paging. */
    private fun page(list: List<Article>, sectionName: String?, query: Map<String, String>): Map<String, Any?> {
        val count = query["count"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val offset = query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        return mapOf("sectionName" to sectionName, "articles" to list.drop(offset).take(count).map(::summary),
            "articlesCount" to list.size)
    }

    /** Every whitespace-separated keyword must occur, ignoring case, in the title, summary or body text. */
    private fun search(query: Map<String, String>, body: String): Any {
        val payload = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val params = listOf("keywords", "count", "offset").mapNotNull { key ->
            (query[key] ?: payload.get(key)?.takeUnless { it.isJsonNull }?.asString)?.let { key to it }
        }.toMap()
        val words = params["keywords"].orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hits = if (words.isEmpty()) emptyList() else articles.filter { article ->
            val text = (article.title + " " + article.data.text("summary") + " " + bodyText(article)).lowercase()
            words.all { it in text }
        }
        return page(newestFirst(hits), null, params)
    }

    private fun bodyText(article: Article): String = article.live
        ?.joinToString(" ") { box -> listOf("title", "text", "body").joinToString(" ") { box.asJsonObject.text(it) } }
        ?.replace(Regex("<[^>]*>"), " ")
        ?: article.data.text("text")

    private fun image(article: Article) = "{origin}/images/original/" + article.data.text("image")

    private fun authors(article: Article) = listOf(mapOf(
        "author_id" to article.data.text("author").lowercase().replace(' ', '-'),
        "author_name" to article.data.text("author")))

    private fun summary(article: Article): Map<String, Any?> = mapOf(
        "style" to (article.data.get("style")?.asString ?: "article"),
        "article_id" to article.id,
        "title" to article.title,
        "summary" to article.data.text("summary"),
        "section_name" to article.section.text("name"),
        "section_id" to article.section.get("id").asLong,
        "published_from" to article.published,
        "modified" to article.published + 120,
        "hasVideo" to article.data.has("video"),
        "image" to image(article),
        "external" to false,
        "url" to "{origin}/articol/${article.id}",
        "label" to (article.data.get("label")?.asString ?: article.section.text("name")),
        "eticheta" to article.data.get("partner"),
    )

    private fun videos(article: Article): List<Map<String, Any?>> = if (!article.data.has("video")) emptyList() else listOf(mapOf(
        "media_id" to article.id.toLong(), "name" to article.title, "description" to article.data.text("summary"),
        "file" to "{origin}/video/${article.id}.mp4", "thumbnail" to image(article), "video_order" to 1,
        "main_video" to true, "published_from" to article.published))

    private fun detail(article: Article): Map<String, Any?> {
        val related = newestFirst(articles.filter { it.section === article.section && it !== article }).take(5)
        val html = "<p><strong>${article.data.text("summary")}</strong></p><p><img src=\"${image(article)}\" alt=\"\"></p>" +
            article.data.text("text").split('\n').joinToString("") { "<p>$it</p>" }
        return summary(article) - "article_id" - "hasVideo" - "image" - "external" - "label" - "eticheta" + mapOf(
            "source" to listOf(article.data.get("source")?.asString ?: "Redacția"),
            "videos" to videos(article),
            "images" to listOf(mapOf("name" to article.title, "description" to article.data.text("summary"),
                "main_image" to true, "filename" to image(article), "published_from" to article.published)),
            "authors" to authors(article),
            "body" to (article.live?.let(::liveBoxes) ?: html),
            "related_articles" to related.map(::summary),
            "recommendations" to newestFirst(articles.filter { it.section !== article.section }).take(5).map(::summary),
            "related_videos" to related.flatMap(::videos).take(3),
        )
    }

    /** Fills each live box: times from minutesAgo, the embedded article's fields, and the lists the app requires. */
    private fun liveBoxes(boxes: JsonArray): JsonArray = JsonArray().apply {
        for (element in boxes) {
            val box = element.deepCopy().asJsonObject
            box.remove("minutesAgo")?.let { box.addProperty("timestamp", startedAt - it.asLong * 60) }
            box.remove("article")?.let { id ->
                val article = articles.first { it.id == id.asString }
                summary(article).forEach { (key, value) -> if (value != null) box.add(key, gson.toJsonTree(value)) }
                box.add("authors", gson.toJsonTree(authors(article)))
            }
            for (key in listOf("items", "authors", "images")) if (!box.has(key)) box.add(key, JsonArray())
            for (item in box.getAsJsonArray("items")) {
                val entry = item.asJsonObject
                entry.remove("minutesAgo")?.let { entry.addProperty("time", startedAt - it.asLong * 60) }
            }
            add(box)
        }
    }

    private fun tickers() = setup.getAsJsonArray("tickers").map { element ->
        val ticker = element.asJsonObject
        val article = articles.firstOrNull { it.id == ticker.get("article")?.asString }
        mapOf("title" to ticker.text("title"), "link" to (ticker.get("link")?.asString ?: "{origin}/articol/${article?.id}"),
            "isLive" to (article?.live != null), "article_id" to article?.id.orEmpty())
    }

    private fun horoscope(): Map<String, Any?> {
        val data = setup.getAsJsonObject("horoscope")
        return mapOf("horoscop" to mapOf("general_text" to data.text("general_text"),
            "zodii" to data.getAsJsonArray("signs").map {
                mapOf("zodie" to it.asString, "url" to "{origin}/horoscop/" + URLEncoder.encode(it.asString, "UTF-8"))
            }))
    }

    /** An update when the app's version is below the latest one; mandatory below the minimum. */
    private fun checkVersion(version: Long): Map<String, Any?> {
        val data = setup.getAsJsonObject("version")
        val update = version < data.get("latest").asLong
        return mapOf("update" to update, "mandatory" to (version < data.get("minimum").asLong),
            "message" to if (update) data.text("message") else "")
    }
}

private fun JsonObject.text(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

/** Arguments: port (default 8080, 0 = a free one) and seconds until it stops by itself (default 3600). */
fun main(args: Array<String>) {
    val server = NewsApiServer()
    val origin = server.start(args.getOrNull(0)?.toInt() ?: 8080)
    val stopped = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop(); stopped.countDown() })
    println("News API replacement at $origin (base URL $origin/api/v3/)")
    stopped.await(args.getOrNull(1)?.toLong() ?: 3600, TimeUnit.SECONDS)
    server.stop()
}
