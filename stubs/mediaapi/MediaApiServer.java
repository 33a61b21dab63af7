// Stand-in for the remote media API, for local runs and tests. One small HTTP server on 127.0.0.1 that
// answers what the app calls: the REST API under /api/v1/ (api/InstaService), the web pages read with
// ?__a=1 and the /s/ share links (repository/InstaMediaFetcher), the more-apps file (api/JsonService),
// the sign-in page and the media files. Every answer is computed from the request and MediaData.
// Start: MediaApiServer.start(port) (0 = a free port), or `java mediaapi.MediaApiServer [port] [dataDir]`.
package mediaapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import mediaapi.MediaData.Account;
import mediaapi.MediaData.Location;
import mediaapi.MediaData.Post;
import mediaapi.MediaData.Story;
import mediaapi.MediaData.User;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class MediaApiServer {
    /** Items per page of every paged list. */
    public static final int PAGE_SIZE = 5;

    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern ENTITY = Pattern.compile("([@#])([\\w.]*\\w)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private final ExecutorService pool;
    private final MediaData data;

    private MediaApiServer(HttpServer server, ExecutorService pool, MediaData data) {
        this.server = server;
        this.pool = pool;
        this.data = data;
    }

    /** Data from the folder named by the system property mediaapi.data, else stubs/mediaapi/data. */
    public static MediaApiServer start(int port) {
        return start(port, Path.of(System.getProperty("mediaapi.data", "stubs/mediaapi/data")));
    }

    public static MediaApiServer start(int port, Path dataDir) {
        try {
            MediaData data = new MediaData(dataDir);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool();
            MediaApiServer api = new MediaApiServer(server, pool, data);
            server.createContext("/", api::handle);
            server.setExecutor(pool);
            server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** The web root, also JsonService's base URL. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** InstaService's base URL. */
    public String apiUrl() { return baseUrl() + "api/v1/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        MediaApiServer api = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("Media API stand-in at " + api.baseUrl() + " (API base " + api.apiUrl() + ")");
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final class Req {
        final HttpExchange ex;
        final String host;
        final String rawQuery;
        final List<String> seg;
        final Map<String, String> params = new HashMap<>();
        final Account session;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (h != null ? h : "127.0.0.1:" + port());
            rawQuery = ex.getRequestURI().getRawQuery();
            seg = Arrays.stream(ex.getRequestURI().getRawPath().split("/")).filter(s -> !s.isEmpty())
                    .map(s -> decode(s.replace("+", "%2B"))).toList();
            parse(rawQuery);
            if (isPost()) parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String cookies = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
            session = Arrays.stream(cookies.split(";")).map(String::trim).filter(c -> c.startsWith("sessionid="))
                    .map(c -> c.substring(10)).map(data::accountBySession).flatMap(a -> a.stream()).findFirst().orElse(null);
        }

        private void parse(String form) {
            if (form == null) return;
            for (String kv : form.split("&")) {
                int eq = kv.indexOf('=');
                if (!kv.isEmpty()) params.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
            }
        }

        boolean isPost() { return "POST".equals(ex.getRequestMethod()); }

        String param(String key) { return params.getOrDefault(key, ""); }

        /** The page's JSON form: asked with __a=1, even behind a second '?'. */
        boolean wantsJson() { return rawQuery != null && rawQuery.contains("__a=1"); }

        String media(String name) { return host + "/media/" + name; }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            List<String> s = r.seg;
            if (s.size() >= 2 && s.get(0).equals("api") && s.get(1).equals("v1")) {
                if (r.session == null) throw new Fail(403, "login_required");
                json(ex, 200, api(r, s.subList(2, s.size())));
            } else {
                web(r, s);
            }
        } catch (Fail f) {
            send(ex, f.code, "application/json; charset=utf-8", OUT.toJson(obj("message", f.getMessage(), "status", "fail")));
        } catch (IOException | UncheckedIOException e) {
            // the client went away, or the server is stopping
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", OUT.toJson(obj("message", String.valueOf(e), "status", "fail")));
        } finally {
            ex.close();
        }
    }

    private static boolean is(List<String> seg, String... pattern) {
        if (seg.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) if (!pattern[i].equals("*") && !pattern[i].equals(seg.get(i))) return false;
        return true;
    }

    // ---- /api/v1/ -------------------------------------------------------------------------------

    private JsonElement api(Req r, List<String> s) {
        String a = s.size() > 1 ? s.get(1) : "";
        User me = data.user(r.session.pk()).orElseThrow();
        if (is(s, "feed", "timeline")) {
            if (!r.isPost()) throw new Fail(405, "Method not allowed");
            List<Post> posts = data.posts(p -> !MediaData.isIgtv(p) && (p.owner() == me.pk() || me.follows(p.owner())));
            JsonObject page = postPage(r, page(posts, r.param("max_id"), Post::id), false);
            if (r.param("max_id").isEmpty()) {
                JsonArray items = page.getAsJsonArray("items"), mixed = new JsonArray();
                for (int i = 0; i < items.size(); i++) {
                    if (i == Math.min(2, items.size() - 1)) mixed.addAll(data.timelineInserts);
                    mixed.add(items.get(i));
                }
                page.add("items", mixed);
            }
            return page;
        }
        if (is(s, "users", "search")) {
            String q = r.param("query").trim().toLowerCase();
            List<User> found = q.isEmpty() ? List.of() : data.users.stream().filter(u -> matches(u, q)).toList();
            return obj("users", arr(found, u -> brief(r, u)), "num_results", found.size(), "status", "ok");
        }
        if (is(s, "tags", "search")) {
            String q = r.param("q").trim().toLowerCase();
            List<MediaData.Tag> found = q.isEmpty() ? List.of()
                    : data.tags.stream().filter(t -> t.name().toLowerCase().contains(q)).toList();
            return obj("results", arr(found, t -> {
                long n = data.posts.stream().map(Post::caption).filter(MediaData.hasTag(t.name())).count();
                return obj("id", t.id(), "name", t.name(), "media_count", n,
                        "formatted_media_count", String.valueOf(n), "search_result_subtitle", n + (n == 1 ? " post" : " posts"));
            }), "status", "ok");
        }
        if (is(s, "users", "*", "info")) return obj("user", fullUser(r, user(a)), "status", "ok");
        if (is(s, "users", "*", "usernameinfo")) {
            return obj("user", fullUser(r, data.userByName(a).orElseThrow(() -> new Fail(404, "User not found"))), "status", "ok");
        }
        if (is(s, "feed", "user", "*")) {
            List<Post> posts = data.feed(visible(r, user(s.get(2))).pk());
            return postPage(r, page(posts, r.param("max_id"), Post::id), "true".equals(r.param("only_fetch_first_carousel_media")));
        }
        if (is(s, "media", "*", "info")) {
            JsonObject item = data.post(a).filter(p -> data.canView(r.session, p.owner())).map(p -> postItem(r, p, false))
                    .or(() -> data.story(a).filter(st -> data.canView(r.session, st.owner())).map(st -> storyItem(r, st)))
                    .orElseThrow(() -> new Fail(404, "Media not found or unavailable"));
            return obj("items", arr(List.of(item), i -> i), "num_results", 1, "more_available", false, "status", "ok");
        }
        if (is(s, "feed", "tag", "*")) return tagFeed(r, s.get(2));
        if (is(s, "usertags", "*", "feed")) {
            long pk = visible(r, user(a)).pk();
            List<Post> posts = data.posts(p -> p.usertags() != null && p.usertags().contains(pk)
                    && data.canView(r.session, p.owner()));
            return postPage(r, page(posts, r.param("max_id"), Post::id), false);
        }
        if (is(s, "feed", "user", "*", "reel_media")) return reel(r, visible(r, user(s.get(2))));
        if (is(s, "feed", "reels_tray")) {
            Map<User, List<Story>> reels = new LinkedHashMap<>();
            Stream.concat(Stream.of(me), data.following(me.pk()).stream()).filter(u -> data.canView(r.session, u.pk()))
                    .forEach(u -> reels.put(u, data.reel(u.pk())));
            reels.values().removeIf(List::isEmpty);
            List<User> owners = reels.keySet().stream()
                    .sorted(Comparator.comparingLong((User u) -> latest(reels.get(u))).reversed()).toList();
            return obj("tray", arr(owners, u -> obj("id", u.pk(), "latest_reel_media", latest(reels.get(u)),
                    "media_count", reels.get(u).size(), "seen", 0, "user", brief(r, u))), "status", "ok");
        }
        if (is(s, "highlights", "*", "highlights_tray")) {
            long pk = visible(r, user(a)).pk();
            return obj("tray", arr(data.highlights.stream().filter(h -> h.owner() == pk).toList(), h -> {
                List<Story> items = data.items(h);
                return obj("id", "highlight:" + h.id(), "title", h.title(), "latest_reel_media", latest(items),
                        "media_count", items.size(), "user", brief(r, pk), "cover_media", obj("cropped_image_version",
                                obj("url", r.media(items.get(0).pk() + ".jpg"), "width", 150, "height", 150)));
            }), "show_empty_state", false, "status", "ok");
        }
        if (is(s, "friendships", "show", "*")) return friendship(me, user(s.get(2)));
        if (is(s, "friendships", "*", "followers") || is(s, "friendships", "*", "following")) {
            long pk = visible(r, user(a)).pk();
            String q = r.param("query").trim().toLowerCase();
            List<User> users = (s.get(2).equals("followers") ? data.followers(pk) : data.following(pk))
                    .stream().filter(u -> matches(u, q)).toList();
            Page<User> page = page(users, r.param("max_id"), u -> String.valueOf(u.pk()));
            // The end of the list is told by an absent cursor; it is sent under both names the models read.
            return obj("users", arr(page.items(), u -> brief(r, u)), "big_list", page.next() != null,
                    "page_size", PAGE_SIZE, "next_max_id", page.next(), "max_id", page.next(), "status", "ok");
        }
        if (is(s, "feed", "saved")) {
            List<Post> saved = r.session.saved().stream().map(pk -> data.post(String.valueOf(pk)).orElse(null))
                    .filter(p -> p != null && data.canView(r.session, p.owner())).toList();
            Page<Post> page = page(saved, r.param("max_id"), Post::id);
            return obj("items", arr(page.items(), p -> obj("media", postItem(r, p, false))), "num_results", page.items().size(),
                    "more_available", page.next() != null, "next_max_id", page.next(), "status", "ok");
        }
        if (is(s, "igtv", "channel")) {
            User u = visible(r, user(r.param("id").replaceFirst("^user_", "")));
            Page<Post> page = page(data.igtv(u.pk()), r.param("max_id"), Post::id);
            return obj("id", "user_" + u.pk(), "title", u.username(), "items", arr(page.items(), p -> postItem(r, p, false)),
                    "more_available", page.next() != null, "max_id", page.next(), "user_dict", fullUser(r, u), "status", "ok");
        }
        if (is(s, "feed", "reels_media")) {
            JsonObject reels = new JsonObject();
            for (String id : r.param("user_ids").split(",")) {
                if (id.startsWith("highlight:")) {
                    data.highlight(pk(id.substring(10))).filter(h -> data.canView(r.session, h.owner())).ifPresent(h -> {
                        List<Story> items = data.items(h);
                        reels.add(id, obj("id", id, "title", h.title(), "latest_reel_media", latest(items),
                                "user", brief(r, h.owner()), "items", arr(items, st -> storyItem(r, st))));
                    });
                }
            }
            if (reels.size() == 0) throw new Fail(404, "Reel not found");
            return obj("reels", reels, "status", "ok");
        }
        throw new Fail(404, "Unknown endpoint");
    }

    private static boolean matches(User u, String q) {
        return u.username().toLowerCase().contains(q) || (u.fullName() != null && u.fullName().toLowerCase().contains(q));
    }

    private static long pk(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new Fail(404, "Not found");
        }
    }

    private User user(String pk) { return data.user(pk(pk)).orElseThrow(() -> new Fail(404, "User not found")); }

    /** A private user that the session does not follow is answered like a missing one. */
    private User visible(Req r, User u) {
        if (!data.canView(r.session, u.pk())) throw new Fail(404, "Not authorized to view user");
        return u;
    }

    private record Page<T>(List<T> items, String next) { }

    /** max_id absent or "" is the first page; otherwise the page after the item whose key it is. */
    private static <T> Page<T> page(List<T> all, String maxId, Function<T, String> key) {
        int from = 0;
        if (!maxId.isEmpty()) {
            from = -1;
            for (int i = 0; i < all.size(); i++) if (key.apply(all.get(i)).equals(maxId)) from = i + 1;
            if (from < 0) throw new Fail(400, "Invalid max_id");
        }
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return new Page<>(all.subList(from, to), to < all.size() ? key.apply(all.get(to - 1)) : null);
    }

    private JsonObject postPage(Req r, Page<Post> page, boolean firstCarouselOnly) {
        return obj("items", arr(page.items(), p -> postItem(r, p, firstCarouselOnly)), "num_results", page.items().size(),
                "more_available", page.next() != null, "next_max_id", page.next(), "status", "ok");
    }

    private JsonObject tagFeed(Req r, String name) {
        MediaData.Tag tag = data.tag(name).orElseThrow(() -> new Fail(404, "Tag not found"));
        Predicate<String> tagged = MediaData.hasTag(tag.name());
        List<Post> posts = data.posts(p -> !MediaData.isIgtv(p) && tagged.test(p.caption()) && data.canView(r.session, p.owner()));
        JsonObject o = postPage(r, page(posts, r.param("max_id"), Post::id), false);
        if (!r.param("max_id").isEmpty()) return o;
        // The first page also carries the top posts and the tag's story, headed by the tag as its owner.
        o.add("ranked_items", arr(posts.stream().sorted(Comparator.comparingLong(Post::likeCount).reversed()).limit(3).toList(),
                p -> postItem(r, p, false)));
        List<Story> stories = data.stories.stream().filter(st -> !st.archived() && st.hashtags() != null
                && st.hashtags().stream().anyMatch(h -> h.equalsIgnoreCase(tag.name())) && data.canView(r.session, st.owner()))
                .sorted(Comparator.comparingLong(Story::takenAt)).toList();
        if (!stories.isEmpty()) {
            String picOwner = posts.isEmpty() ? "" : data.user(posts.get(0).owner()).map(User::username).orElse("");
            o.add("story", obj("id", "tag:" + tag.name(), "reel_type", "tag_reel", "latest_reel_media", latest(stories),
                    "seen", 0, "can_reply", false, "can_reshare", true, "muted", false,
                    "owner", obj("type", "tag", "pk", String.valueOf(tag.id()), "name", tag.name(),
                            "profile_pic_url", posts.isEmpty() ? null : r.media(posts.get(0).pk() + ".jpg"),
                            "profile_pic_username", picOwner),
                    "items", arr(stories, st -> storyItem(r, st))));
        }
        return o;
    }

    private JsonObject reel(Req r, User u) {
        List<Story> items = data.reel(u.pk());
        return obj("id", u.pk(), "latest_reel_media", items.isEmpty() ? null : latest(items),
                "user", brief(r, u), "items", arr(items, st -> storyItem(r, st)), "status", "ok");
    }

    private static long latest(List<Story> stories) { return stories.stream().mapToLong(Story::takenAt).max().orElse(0); }

    private JsonObject friendship(User me, User u) {
        // Only following, followed_by and is_private come from the data; block, mute, restrict,
        // close-friend and request flags are fixed at false, so no pending request shows even for
        // a private account the session does not follow.
        return obj("following", me.follows(u.pk()), "followed_by", u.follows(me.pk()), "is_private", u.isPrivate(),
                "blocking", false, "muting", false, "is_muting_reel", false, "is_blocking_reel", false,
                "incoming_request", false, "outgoing_request", false, "is_restricted", false, "is_bestie", false, "status", "ok");
    }

    // ---- JSON of users and media ----------------------------------------------------------------

    private JsonObject brief(Req r, long pk) { return data.user(pk).map(u -> brief(r, u)).orElse(obj("pk", pk)); }

    private JsonObject brief(Req r, User u) {
        List<Story> reel = data.reel(u.pk());
        return obj("pk", u.pk(), "username", u.username(), "full_name", u.fullName(), "is_private", u.isPrivate(),
                "is_verified", u.isVerified(), "profile_pic_url", r.media("user_" + u.pk() + ".jpg"),
                "latest_reel_media", reel.isEmpty() ? null : latest(reel));
    }

    private JsonObject fullUser(Req r, User u) {
        JsonObject o = brief(r, u);
        User me = data.user(r.session.pk()).orElseThrow();
        obj("follower_count", data.followers(u.pk()).size(), "following_count", data.following(u.pk()).size(),
                "media_count", data.feed(u.pk()).size(), "total_igtv_videos", data.igtv(u.pk()).size(),
                "biography", u.biography(), "biography_with_entities", bio(u.biography()), "external_url", u.externalUrl(),
                "hd_profile_pic_versions", arr(List.of(320, 640), w -> obj("url", r.media("user_" + u.pk() + "-" + w + ".jpg"),
                        "width", w, "height", w)),
                "friendship_status", friendship(me, u)).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The biography's @mentions and #hashtags as entities. */
    private JsonObject bio(String text) {
        if (text == null) return null;
        JsonArray entities = new JsonArray();
        for (Matcher m = ENTITY.matcher(text); m.find(); ) {
            String name = m.group(2);
            entities.add(m.group(1).equals("@")
                    ? obj("user", obj("pk", data.userByName(name).map(User::pk).orElse(null), "username", name))
                    : obj("hashtag", obj("id", data.tag(name).map(MediaData.Tag::id).orElse(null), "name", name)));
        }
        return obj("raw_text", text, "entities", entities);
    }

    private JsonObject postItem(Req r, Post p, boolean firstCarouselOnly) {
        int type = switch (p.kind()) { case "video", "igtv" -> 2; case "carousel" -> 8; default -> 1; };
        // has_liked is fixed at false, so the session never appears to have liked a post, whatever
        // the data holds.
        JsonObject o = obj("id", p.id(), "pk", p.pk(), "code", p.code(), "media_type", type, "taken_at", p.takenAt(),
                "product_type", "igtv".equals(p.kind()) ? "igtv" : type == 8 ? "carousel_container" : "feed",
                "user", brief(r, p.owner()), "title", p.title(), "like_count", p.likeCount(), "has_liked", false,
                "caption", p.caption() == null ? null : obj("pk", p.pk() * 10, "text", p.caption(), "user_id", p.owner(),
                        "created_at", p.takenAt()),
                "location", location(p.location()),
                "usertags", p.usertags() == null ? null : obj("in", arr(p.usertags(), pk -> obj("user", brief(r, pk),
                        "position", arr(List.of(0.5, 0.5), OUT::toJsonTree)))));
        if (type != 8) return visual(r, o, String.valueOf(p.pk()), type == 2, p.duration());
        List<JsonObject> parts = new ArrayList<>();
        for (int i = 0; i < (firstCarouselOnly ? 1 : p.children().size()); i++) {
            long pk = p.pk() * 100 + i + 1;
            boolean video = "video".equals(p.children().get(i));
            parts.add(visual(r, obj("id", pk + "_" + p.owner(), "pk", pk, "media_type", video ? 2 : 1), String.valueOf(pk), video, 6));
        }
        o.add("carousel_media", arr(parts, c -> c));
        o.addProperty("carousel_media_count", p.children().size());
        return o;
    }

    private JsonObject storyItem(Req r, Story s) {
        boolean video = "video".equals(s.kind());
        Location loc = s.location();
        JsonObject o = obj("id", s.id(), "pk", s.pk(), "media_type", video ? 2 : 1, "taken_at", s.takenAt(),
                "expiring_at", s.takenAt() + 86400, "product_type", "story", "user", brief(r, s.owner()),
                "reel_mentions", s.mentions() == null ? null : arr(s.mentions(), pk -> obj("user", brief(r, pk))),
                "story_hashtags", s.hashtags() == null ? null : arr(s.hashtags(), h -> obj("hashtag",
                        obj("id", data.tag(h).map(MediaData.Tag::id).orElse(null), "name", h))),
                "story_locations", loc == null ? null : arr(List.of(loc), l -> obj("location", location(l))),
                "story_link_stickers", s.link() == null ? null : arr(List.of(s.link()), l -> obj("story_link",
                        obj("url", l, "display_url", l.replaceFirst("^https?://", "")))),
                "story_feed_media", s.feedMedia() == null ? null : arr(List.of(s.feedMedia()), pk -> obj("media_id",
                        data.post(String.valueOf(pk)).map(Post::id).orElse(String.valueOf(pk)), "product_type", "feed")),
                "story_music_stickers", s.music() == null ? null : arr(List.of(s.music()), m -> obj("music_asset_info",
                        obj("title", m.title(), "display_artist", m.artist(),
                                "ig_artist", m.artistPk() == null ? null : brief(r, m.artistPk()),
                                "progressive_download_url", r.media("music_" + s.pk() + ".m4a")))),
                "story_app_attribution", s.app() == null ? null : obj("name", s.app().name(),
                        "app_action_text", s.app().actionText(), "content_url", s.app().contentUrl(),
                        "app_icon_url", r.media("appicon_" + s.pk() + ".png")));
        return visual(r, o, String.valueOf(s.pk()), video, s.duration());
    }

    /** Adds the image (and for a video the video) versions, all pointing back at this server. */
    private static JsonObject visual(Req r, JsonObject o, String name, boolean video, double duration) {
        // These sizes are only reported; the images mediaFile serves are always 64 by 64 pixels,
        // so the stated width and height never match the bytes behind the URL.
        int w = video ? 720 : 1080, h = video ? 1280 : 1080;
        o.addProperty("original_width", w);
        o.addProperty("original_height", h);
        o.add("image_versions2", obj("candidates", arr(List.of(name), n -> obj("url", r.media(n + ".jpg"), "width", w, "height", h))));
        if (video) {
            o.add("video_versions", arr(List.of(name), n -> obj("type", 101, "id", n, "url", r.media(n + ".mp4"),
                    "width", w, "height", h)));
            // A video with no positive duration is reported as 6 seconds, and every video part of
            // a carousel is given 6 as well, so these lengths do not describe the clip that is
            // served.
            o.addProperty("video_duration", duration > 0 ? duration : 6);
        }
        return o;
    }

    private static JsonObject location(Location l) {
        return l == null ? null : obj("pk", l.pk(), "name", l.name(), "short_name", l.name(), "lat", l.lat(), "lng", l.lng());
    }

    /** A JSON object of key, value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : OUT.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static <T> JsonArray arr(List<T> list, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        list.forEach(x -> a.add(f.apply(x)));
        return a;
    }

    // ---- web pages, sign-in, media files --------------------------------------------------------

    private void web(Req r, List<String> s) throws IOException {
        HttpExchange ex = r.ex;
        if (s.isEmpty()) {
            html(ex, 200, r.session == null ? "<p><a href=\"/accounts/login/\">Log in</a></p>"
                    : "<p>Logged in as @" + r.session.username() + "</p>");
        } else if (is(s, "accounts", "login")) {
            login(r);
        } else if (is(s, "media", "*")) {
            mediaFile(ex, s.get(1));
        } else if (s.get(0).equals("sampledev") && s.get(s.size() - 1).equals("more_app.json")) {
            json(ex, 200, withHost(r, data.moreApps.deepCopy()));
        } else if (s.size() == 2 && List.of("p", "tv", "reel").contains(s.get(0))) {
            Post p = data.postByCode(s.get(1)).filter(x -> data.canView(r.session, x.owner()))
                    .orElseThrow(() -> new Fail(404, "Post not found"));
            page(r, obj("graphql", obj("shortcode_media", obj("id", String.valueOf(p.pk()), "shortcode", p.code(),
                    "owner", obj("id", String.valueOf(p.owner()))))), "Post " + p.code());
        } else if (is(s, "stories", "highlights", "*")) {
            MediaData.Highlight h = data.highlight(pk(s.get(2))).filter(x -> data.canView(r.session, x.owner()))
                    .orElseThrow(() -> new Fail(404, "Highlight not found"));
            page(r, obj("highlight", obj("id", h.id(), "title", h.title(), "owner", obj("id", String.valueOf(h.owner())))),
                    "Highlight " + h.title());
        } else if (is(s, "stories", "*", "*")) {
            User u = data.userByName(s.get(1)).filter(x -> data.canView(r.session, x.pk())
                            && data.reel(x.pk()).stream().anyMatch(st -> String.valueOf(st.pk()).equals(s.get(2))))
                    .orElseThrow(() -> new Fail(404, "Story not found"));
            page(r, obj("user", obj("id", String.valueOf(u.pk()), "username", u.username(), "full_name", u.fullName())),
                    "Story of @" + u.username());
        } else if (is(s, "s", "*")) {
            // A share link goes to the highlight's page in two hops, as the service does.
            MediaData.Highlight h = data.highlights.stream().filter(x -> x.shareCode().equals(s.get(1))).findFirst()
                    .orElseThrow(() -> new Fail(404, "Link not found"));
            boolean slash = ex.getRequestURI().getRawPath().endsWith("/");
            ex.getResponseHeaders().set("Location", slash ? r.host + "/stories/highlights/" + h.id() + "/"
                    : r.host + "/s/" + s.get(1) + "/" + (r.rawQuery == null ? "" : "?" + r.rawQuery));
            ex.sendResponseHeaders(slash ? 302 : 301, -1);
        } else {
            throw new Fail(404, "Page not found");
        }
    }

    /** The page as JSON when asked with __a=1, else a bare HTML page. */
    private static void page(Req r, JsonObject json, String title) throws IOException {
        if (r.wantsJson()) json(r.ex, 200, json);
        else html(r.ex, 200, "<h1>" + title + "</h1>");
    }

    /** Relative "/media/..." strings of a data file become URLs of this server. */
    private static JsonElement withHost(Req r, JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(withHost(r, x.getValue())));
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, withHost(r, a.get(i)));
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) {
            return OUT.toJsonTree(r.host + e.getAsString());
        }
        return e;
    }

    private void login(Req r) throws IOException {
        String error = "";
        if (r.isPost()) {
            Account a = data.accounts.stream().filter(x -> x.username().equalsIgnoreCase(r.param("username").trim())
                    && x.password().equals(r.param("password"))).findFirst().orElse(null);
            if (a != null) {
                Headers h = r.ex.getResponseHeaders();
                h.add("Set-Cookie", "ds_user_id=" + a.pk() + "; Path=/");
                h.add("Set-Cookie", "sessionid=" + a.sessionid() + "; Path=/");
                h.add("Set-Cookie", "csrftoken=" + a.csrftoken() + "; Path=/");
                h.set("Location", "/");
                r.ex.sendResponseHeaders(302, -1);
                return;
            }
            error = "<p id=\"error\">Sorry, your password was incorrect.</p>";
        }
        html(r.ex, 200, "<form method=\"post\" action=\"/accounts/login/\">" + error
                + "<input name=\"username\" placeholder=\"Username\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Log in</button></form>");
    }

    /** A generated file: a solid image whose colour comes from its name, or a small deterministic clip. */
    private static void mediaFile(HttpExchange ex, String name) throws IOException {
        // base is the name up to its first '-' or '.', so user_5.jpg and user_5-640.jpg share one
        // base and therefore one colour.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(), base = name.split("[-.]")[0];
        switch (ext) {
            case "jpg", "jpeg", "png" -> {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                // The whole image is one colour, the low 24 bits of base.hashCode() taken as RGB,
                // in place of a real photo; the same name gives the same colour on every run.
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, base.hashCode() & 0xFFFFFF);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out);
                bytes(ex, ext.equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
            }
            case "mp4", "m4a" -> {
                byte[] noise = new byte[4096 - 32];
                new Random(name.hashCode()).nextBytes(noise);
                // The 4096 bytes are a 24-byte ftyp box (size, type, major brand, minor version,
                // two compatible brands) followed by one free box that fills the rest with random
                // bytes seeded by the name. With no moov box there is no track to decode, so a
                // player can open the file but not play it.
                ByteBuffer b = ByteBuffer.allocate(4096).putInt(24).put(ascii("ftyp")).put(ascii(ext.equals("mp4") ? "mp42" : "M4A "))
                        .putInt(0).put(ascii("isommp41")).putInt(4096 - 24).put(ascii("free")).put(noise);
                bytes(ex, ext.equals("mp4") ? "video/mp4" : "audio/mp4", b.array());
            }
            default -> throw new Fail(404, "No such file");
        }
    }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.US_ASCII); }

    /** Sends the body, or the part asked for by a "Range: bytes=a-b" header (a 206). */
    private static void bytes(HttpExchange ex, String type, byte[] body) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        h.set("Accept-Ranges", "bytes");
        long from = 0, to = body.length - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, body.length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        int length = (int) (to - from + 1);
        if ("HEAD".equals(ex.getRequestMethod())) {
            h.set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length);
        ex.getResponseBody().write(body, (int) from, length);
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", OUT.toJson(body));
    }

    private static void html(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>Media API stand-in</title></head><body>" + body + "</body></html>");
    }

    private static void send(HttpExchange ex, int code, String type, String body) {
        try {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
