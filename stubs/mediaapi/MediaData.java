// Stand-in for the remote media API, for local runs and tests: the records MediaApiServer answers
// from, read once from the JSON files of its data folder (stubs/mediaapi/data by default).
package mediaapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class MediaData {
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    record User(long pk, String username, String fullName, boolean isPrivate, boolean isVerified,
                String biography, String externalUrl, List<Long> following) {
        boolean follows(long other) { return following != null && following.contains(other); }
    }

    record Location(long pk, String name, double lat, double lng) { }

    /** kind: image, video, carousel (children are the kinds of its parts) or igtv. */
    record Post(long pk, long owner, String code, String kind, long takenAt, String caption, Location location,
                List<Long> usertags, long likeCount, List<String> children, String title, double duration) {
        String id() { return pk + "_" + owner; }
    }

    record Music(String title, String artist, Long artistPk) { }

    record App(String name, String actionText, String contentUrl) { }

    /** An archived story is no longer in the user's reel but may still be in a highlight. */
    record Story(long pk, long owner, String kind, long takenAt, boolean archived, double duration,
                 List<Long> mentions, List<String> hashtags, Location location, String link, Music music,
                 Long feedMedia, App app) {
        String id() { return pk + "_" + owner; }
    }

    record Highlight(long id, long owner, String title, String shareCode, List<Long> items) { }

    record Tag(long id, String name) { }

    record Account(String username, String password, long pk, String sessionid, String csrftoken, List<Long> saved) { }

    private record Media(List<Post> posts, List<Story> stories, List<Highlight> highlights, JsonArray timelineInserts) { }

    final List<User> users;
    final List<Post> posts;
    final List<Story> stories;
    final List<Highlight> highlights;
    final List<Tag> tags;
    final List<Account> accounts;
    final JsonArray timelineInserts;
    final JsonElement moreApps;

    MediaData(Path dir) throws IOException {
        users = read(dir, "users.json", new TypeToken<List<User>>() { });
        accounts = read(dir, "accounts.json", new TypeToken<List<Account>>() { });
        tags = read(dir, "tags.json", new TypeToken<List<Tag>>() { });
        moreApps = read(dir, "more_app.json", TypeToken.get(JsonElement.class));
        Media media = read(dir, "media.json", TypeToken.get(Media.class));
        posts = media.posts();
        stories = media.stories();
        highlights = media.highlights();
        timelineInserts = media.timelineInserts();
    }

    private static <T> T read(Path dir, String name, TypeToken<T> type) throws IOException {
        return GSON.fromJson(Files.readString(dir.resolve(name), StandardCharsets.UTF_8), type);
    }

    Optional<User> user(long pk) { return users.stream().filter(u -> u.pk() == pk).findFirst(); }

    Optional<User> userByName(String username) {
        return users.stream().filter(u -> u.username().equalsIgnoreCase(username)).findFirst();
    }

    Optional<Account> accountBySession(String sessionid) {
        return accounts.stream().filter(a -> a.sessionid().equals(sessionid)).findFirst();
    }

    /** A private user's media is seen by the user itself and by its followers only. */
    boolean canView(Account session, long owner) {
        User u = user(owner).orElse(null);
        return u != null && (!u.isPrivate() || (session != null
                && (session.pk() == owner || user(session.pk()).map(s -> s.follows(owner)).orElse(false))));
    }

    /** Feed posts (IGTV videos left out), newest first. */
    List<Post> feed(long owner) {
        return posts(p -> p.owner() == owner && !isIgtv(p));
    }

    List<Post> igtv(long owner) {
        return posts(p -> p.owner() == owner && isIgtv(p));
    }

    /** The posts that match, newest first. */
    List<Post> posts(Predicate<Post> which) {
        return posts.stream().filter(which).sorted(Comparator.comparingLong(Post::takenAt).reversed())
                .collect(Collectors.toList());
    }

    static boolean isIgtv(Post p) { return "igtv".equals(p.kind()); }

    /** Accepts "pk" or "pk_owner". */
    Optional<Post> post(String mediaId) {
        String pk = mediaId.split("_")[0];
        return posts.stream().filter(p -> String.valueOf(p.pk()).equals(pk)).findFirst();
    }

    Optional<Post> postByCode(String code) { return posts.stream().filter(p -> p.code().equals(code)).findFirst(); }

    Optional<Story> story(String mediaId) {
        String pk = mediaId.split("_")[0];
        return stories.stream().filter(s -> String.valueOf(s.pk()).equals(pk)).findFirst();
    }

    /** The user's current reel, oldest first as the service sends it. */
    List<Story> reel(long owner) {
        return stories.stream().filter(s -> s.owner() == owner && !s.archived())
                .sorted(Comparator.comparingLong(Story::takenAt)).toList();
    }

    List<Story> items(Highlight h) {
        return h.items().stream().map(pk -> story(String.valueOf(pk)).orElseThrow()).toList();
    }

    Optional<Highlight> highlight(long id) { return highlights.stream().filter(h -> h.id() == id).findFirst(); }

    Optional<Tag> tag(String name) { return tags.stream().filter(t -> t.name().equalsIgnoreCase(name)).findFirst(); }

    /** Whether a caption holds the hashtag; the pattern is compiled once per tag. */
    static Predicate<String> hasTag(String tag) {
        Pattern hashtag = Pattern.compile("#" + Pattern.quote(tag) + "(?!\\w)", Pattern.CASE_INSENSITIVE);
        return text -> text != null && hashtag.matcher(text).find();
    }

    List<User> followers(long pk) { return users.stream().filter(u -> u.follows(pk)).toList(); }

    List<User> following(long pk) {
        return user(pk).map(u -> u.following().stream().map(f -> user(f).orElse(null))
                .filter(Objects::nonNull).toList()).orElse(List.of());
    }
}
