package station;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * STAND-IN for the station's remote hosts: the archive API (brands, episodes, search), the
 * schedule/articles/poll/banner API, the flat schedule list, the music "now playing" feed, the video
 * playlist and the media files. It is a small HTTP server on 127.0.0.1 that answers the paths those
 * hosts serve from the data files in one directory, so one server stands for every host;
 * {@link #interceptor()} sends the app's requests to it. Requests it cannot answer get 404.
 *
 * <p>Data directory (each file is read on every request, so a test may change it between calls):
 * <pre>
 * brands.json       [{"id","title","countAudioEpisodes"?,"inSeason"?}]   count defaults to the episodes in audios.json
 * audios.json       [{"brandId","episodeId","datePub":"dd-MM-yyyy HH:mm:ss","title","anons","sources":{"mp3"}}]
 * programs.json     [{"title","brand"?,"episode"?,"pictures"?, and either "realDateStart"/"realDateEnd"
 *                   ("dd-MM-yyyy HH:mm:ss") or "start"/"end" ("HH:mm", an end not after the start is
 *                   the next day) with "day": n or "days": [first, last] (day offsets from today)}]
 * news.json         [{"title"}]                          the news line
 * articles.json     {"&lt;id&gt;": {"title","body"}}              articles by id
 * banners.json      [{"image","url","title"}]
 * poll.json         {"id","question","answers":[{"id","title"}]}   no file: no question (404)
 * video.json        the video playlist, served as it is
 * cur_playing.xml   the music feed, served as it is
 * files/...         media served by path (files/audio/1.mp3 is /audio/1.mp3)
 * </pre>
 * Channel ids in the paths are not checked: one data directory is one station.
 */
public class StationServer {

  private static final String JSON = "application/json; charset=utf-8";
  private static final Pattern BRANDS = Pattern.compile("/api/v1/brands/channels/\\d+/?");
  private static final Pattern BRAND_AUDIOS = Pattern.compile("/api/v1/audios/brands/(\\d+)/?");
  private static final Pattern CHANNEL_AUDIOS = Pattern.compile("/api/v1/audios/channels/\\d+/?");
  private static final Pattern SCHEDULE = Pattern.compile("/api/v1/tvps/channels/\\d+/?");
  private static final Pattern ARTICLE = Pattern.compile("/api/v1/articles/(\\d+)/?");

  private final File dir;
  private final int requestedPort;
  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final List<String> answers = new CopyOnWriteArrayList<>();
  private final List<String> tokens = new CopyOnWriteArrayList<>();
  private final Map<String, Long> delays = new ConcurrentHashMap<>();
  private HttpServer server;
  private ExecutorService executor;

  /** Serves the files of the given directory on an ephemeral port. */
  public StationServer(File dataDir) {
    this(dataDir, 0);
  }

  public StationServer(File dataDir, int port) {
    this.dir = dataDir;
    this.requestedPort = port;
  }

  public void start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "station-server");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    server.start();
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
      executor.shutdownNow();
      server = null;
    }
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /**
   * Sends every request to this server on the loopback address; path and query stay, scheme, host
   * and port are replaced.
   */
  public Interceptor interceptor() {
    return chain -> {
      HttpUrl url = chain.request().url().newBuilder()
          .scheme("http").host("127.0.0.1").port(port()).build();
      return chain.proceed(chain.request().newBuilder().url(url).build());
    };
  }

  /** Poll answers received, in order, as "id=12&count=1". */
  public List<String> answers() {
    return new ArrayList<>(answers);
  }

  /** Tokens received at token_vesti, in order, as "type=1&token=abc". */
  public List<String> tokens() {
    return new ArrayList<>(tokens);
  }

  /** Answers requests for this path only after the given time (0 removes the delay). */
  public void delay(String path, long millis) {
    if (millis <= 0) {
      delays.remove(path);
    } else {
      delays.put(path, millis);
    }
  }

  // ---------------------------------------------------------------------------------------------

  /** A status, a content type and a body. */
  private static final class Reply {
    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
      this.status = status; this.type = type; this.body = body;
    }
  }

  private static final Reply NOT_FOUND = new Reply(404, "text/plain", new byte[0]);

  private void handle(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      String path = ex.getRequestURI().getPath();
      Long delay = delays.get(path);
      if (delay != null) {
        Thread.sleep(delay);
      }
      reply = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()));
    } catch (InterruptedException e) {
      ex.close(); // stopped while delaying
      return;
    } catch (Exception e) {
      e.printStackTrace();
      reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
    try {
      ex.getResponseHeaders().set("Content-Type", reply.type);
      ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
      if (reply.body.length > 0) {
        try (OutputStream out = ex.getResponseBody()) {
          out.write(reply.body);
        }
      }
    } finally {
      ex.close();
    }
  }

  private Reply route(String method, String path, Map<String, String> q) throws IOException, ParseException {
    Matcher m;
    if (method.equals("POST") && path.equals("/api/v1/answer")) {
      answers.add("id=" + q.get("id") + "&count=" + q.get("count"));
      return json("{}");
    } else if (!method.equals("GET")) {
      return NOT_FOUND;
    } else if (BRANDS.matcher(path).matches()) {
      return brands(q);
    } else if ((m = BRAND_AUDIOS.matcher(path)).matches()) {
      return audios(Integer.parseInt(m.group(1)), null, q);
    } else if (CHANNEL_AUDIOS.matcher(path).matches()) {
      return audios(null, q.get("search"), q);
    } else if (SCHEDULE.matcher(path).matches()) {
      return schedule(q);
    } else if (path.equals("/api/v1/articles/") || path.equals("/api/v1/articles")) {
      return news(q);
    } else if ((m = ARTICLE.matcher(path)).matches()) {
      return article(m.group(1));
    } else if (path.equals("/api/v1/poll")) {
      JsonElement poll = read("poll.json");
      return poll != null && poll.isJsonObject() ? json(gson.toJson(poll)) : NOT_FOUND;
    } else if (path.equals("/api/v1/banners")) {
      return raw("banners.json", JSON);
    } else if (path.equals("/tvp")) {
      return flatSchedule();
    } else if (path.equals("/api/token_vesti")) {
      tokens.add("type=" + q.get("type") + "&token=" + q.get("token"));
      return json("{}");
    } else if (path.equals("/video.json")) {
      return raw("video.json", JSON);
    } else if (path.equals("/cur_playing.xml")) {
      return raw("cur_playing.xml", "text/xml; charset=utf-8");
    }
    return media(path);
  }

  // --- archive ---------------------------------------------------------------------------------

  /** Brands in season, alphabetical when sort=alpha, one page of them. */
  private Reply brands(Map<String, String> q) throws IOException {
    JsonElement brands = read("brands.json");
    if (brands == null) {
      return NOT_FOUND;
    }
    JsonElement audios = read("audios.json");
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : brands.getAsJsonArray()) {
      JsonObject brand = e.getAsJsonObject().deepCopy();
      if ("true".equals(q.get("inSeason")) && brand.has("inSeason") && !brand.get("inSeason").getAsBoolean()) {
        continue;
      }
      if (!brand.has("countAudioEpisodes")) {
        int count = 0;
        for (JsonElement a : audios == null ? new JsonArray() : audios.getAsJsonArray()) {
          count += a.getAsJsonObject().get("brandId").getAsInt() == brand.get("id").getAsInt() ? 1 : 0;
        }
        brand.addProperty("countAudioEpisodes", count);
      }
      list.add(brand);
    }
    if ("alpha".equals(q.get("sort"))) {
      list.sort((a, b) -> a.get("title").getAsString().compareToIgnoreCase(b.get("title").getAsString()));
    }
    return data(page(list, q));
  }

  /** Episodes of one brand, or those whose title holds every word searched; newest first, paged. */
  private Reply audios(Integer brandId, String search, Map<String, String> q) throws IOException, ParseException {
    JsonElement audios = read("audios.json");
    if (audios == null) {
      return NOT_FOUND;
    }
    String text = search == null ? null : search.trim().toLowerCase(Locale.ROOT);
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : audios.getAsJsonArray()) {
      JsonObject audio = e.getAsJsonObject();
      if (brandId != null && audio.get("brandId").getAsInt() != brandId) {
        continue;
      }
      String title = audio.get("title").getAsString().toLowerCase(Locale.ROOT);
      boolean found = true;
      for (String word : text == null ? new String[0] : text.split("\\s+")) {
        found &= title.contains(word);
      }
      if (found) {
        list.add(audio);
      }
    }
    Map<JsonObject, Date> dates = new HashMap<>();
    for (JsonObject audio : list) {
      dates.put(audio, dateFormat().parse(audio.get("datePub").getAsString()));
    }
    list.sort((a, b) -> dates.get(b).compareTo(dates.get(a)));
    return data(page(list, q));
  }

  /** offset is a page index: page n holds items n*limit to n*limit+limit-1. */
  private static JsonArray page(List<JsonObject> list, Map<String, String> q) {
    int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : list.size();
    int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
    JsonArray page = new JsonArray();
    for (int i = offset * limit; i < list.size() && i < offset * limit + limit; i++) {
      page.add(list.get(i));
    }
    return page;
  }

  // --- schedule --------------------------------------------------------------------------------

  /** One program on air, with its start and end in milliseconds. */
  private static final class Program {
    final long start;
    final long end;
    final JsonObject json;

    Program(long start, long end, JsonObject json) {
      this.start = start; this.end = end; this.json = json;
    }
  }

  /**
   * time=today|thisWeek|nextWeek (weeks start on Monday), time=now (the programs on air), or
   * from=dd-MM-yyyy&depth=N (the N days that end with "from").
   */
  private Reply schedule(Map<String, String> q) throws IOException, ParseException {
    List<Program> programs = select(q);
    if (programs == null) {
      return NOT_FOUND;
    }
    JsonArray list = new JsonArray();
    programs.forEach(p -> list.add(p.json));
    return data(list);
  }

  /** The programs a schedule query asks for, or null when it cannot be answered. */
  private List<Program> select(Map<String, String> q) throws IOException, ParseException {
    List<Program> programs = programs();
    if (programs == null) {
      return null;
    }
    long now = System.currentTimeMillis();
    long from;
    long to;
    String time = q.get("time");
    if ("now".equals(time)) {
      from = Long.MIN_VALUE;
      to = now + 1;
    } else if ("today".equals(time)) {
      from = midnight(now, 0);
      to = midnight(now, 1);
    } else if ("thisWeek".equals(time) || "nextWeek".equals(time)) {
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(now);
      int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
      int first = "thisWeek".equals(time) ? -back : 7 - back;
      from = midnight(now, first);
      to = midnight(now, first + 7);
    } else if (q.containsKey("from") && q.containsKey("depth")) {
      long day = new SimpleDateFormat("dd-MM-yyyy").parse(q.get("from")).getTime();
      from = midnight(day, 1 - Integer.parseInt(q.get("depth")));
      to = midnight(day, 1);
    } else {
      return null;
    }
    List<Program> result = new ArrayList<>();
    for (Program p : programs) {
      // "now" keeps only the programs that have not ended yet among those started
      if (from <= p.start && p.start < to && (!"now".equals(time) || now < p.end)) {
        result.add(p);
      }
    }
    return result;
  }

  /** This week's programs as the flat list: BrandTitle, AirStart, AirEnd. */
  private Reply flatSchedule() throws IOException, ParseException {
    List<Program> week = select(Collections.singletonMap("time", "thisWeek"));
    if (week == null) {
      return NOT_FOUND;
    }
    JsonArray list = new JsonArray();
    for (Program p : week) {
      JsonObject item = new JsonObject();
      item.add("BrandTitle", p.json.get("title"));
      item.add("AirStart", p.json.get("realDateStart"));
      item.add("AirEnd", p.json.get("realDateEnd"));
      list.add(item);
    }
    return json(gson.toJson(list));
  }

  /** programs.json with every relative entry placed on its days, sorted by start. */
  private List<Program> programs() throws IOException, ParseException {
    JsonElement file = read("programs.json");
    if (file == null) {
      return null;
    }
    SimpleDateFormat format = dateFormat();
    long now = System.currentTimeMillis();
    List<Program> programs = new ArrayList<>();
    for (JsonElement e : file.getAsJsonArray()) {
      JsonObject entry = e.getAsJsonObject();
      if (entry.has("realDateStart")) {
        programs.add(new Program(format.parse(entry.get("realDateStart").getAsString()).getTime(),
            format.parse(entry.get("realDateEnd").getAsString()).getTime(), entry));
        continue;
      }
      int first = entry.has("days") ? entry.getAsJsonArray("days").get(0).getAsInt()
          : entry.has("day") ? entry.get("day").getAsInt() : 0;
      int last = entry.has("days") ? entry.getAsJsonArray("days").get(1).getAsInt() : first;
      for (int day = first; day <= last; day++) {
        long start = timeOfDay(now, day, entry.get("start").getAsString());
        long end = timeOfDay(now, day, entry.get("end").getAsString());
        if (end <= start) {
          end = timeOfDay(now, day + 1, entry.get("end").getAsString());
        }
        JsonObject program = entry.deepCopy();
        for (String key : new String[]{"day", "days", "start", "end"}) {
          program.remove(key);
        }
        program.addProperty("realDateStart", format.format(new Date(start)));
        program.addProperty("realDateEnd", format.format(new Date(end)));
        programs.add(new Program(start, end, program));
      }
    }
    programs.sort((a, b) -> Long.compare(a.start, b.start));
    return programs;
  }

  /** Midnight of the day "days" after the day of "time", in the default time zone. */
  private static long midnight(long time, int days) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(time);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    c.add(Calendar.DAY_OF_MONTH, days);
    return c.getTimeInMillis();
  }

  /** "HH:mm" on the day "days" after today. */
  private static long timeOfDay(long now, int days, String hhmm) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(midnight(now, days));
    String[] parts = hhmm.split(":");
    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
    c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
    return c.getTimeInMillis();
  }

  // --- articles, media -------------------------------------------------------------------------

  /** The news line: its first "limit" articles. */
  private Reply news(Map<String, String> q) throws IOException {
    JsonElement news = read("news.json");
    if (news == null) {
      return NOT_FOUND;
    }
    List<JsonObject> list = new ArrayList<>();
    news.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
    return data(page(list, q));
  }

  private Reply article(String id) throws IOException {
    JsonElement articles = read("articles.json");
    if (articles == null || !articles.getAsJsonObject().has(id)) {
      return NOT_FOUND;
    }
    return data(articles.getAsJsonObject().get(id));
  }

  /** A file under files/ by its path. */
  private Reply media(String path) throws IOException {
    File file = new File(new File(dir, "files"), path);
    if (path.contains("..") || !file.isFile()) {
      return NOT_FOUND;
    }
    String name = file.getName();
    String type = name.endsWith(".mp3") ? "audio/mpeg"
        : name.endsWith(".png") ? "image/png"
        : name.endsWith(".jpg") ? "image/jpeg"
        : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
        : "application/octet-stream";
    return new Reply(200, type, Files.readAllBytes(file.toPath()));
  }

  // --- helpers ---------------------------------------------------------------------------------

  private JsonElement read(String name) throws IOException {
    File file = new File(dir, name);
    if (!file.isFile()) {
      return null;
    }
    try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
      return new JsonParser().parse(reader);
    }
  }

  private Reply raw(String name, String type) throws IOException {
    File file = new File(dir, name);
    return file.isFile() ? new Reply(200, type, Files.readAllBytes(file.toPath())) : NOT_FOUND;
  }

  private Reply data(JsonElement data) {
    JsonObject response = new JsonObject();
    response.add("data", data);
    return json(gson.toJson(response));
  }

  private static Reply json(String text) {
    return new Reply(200, JSON, text.getBytes(StandardCharsets.UTF_8));
  }

  /** The app's date pattern (Gson in ApiModule), in the default time zone. */
  private static SimpleDateFormat dateFormat() {
    return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
  }

  private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
    if (raw == null || raw.isEmpty()) {
      return Collections.emptyMap();
    }
    Map<String, String> q = new HashMap<>();
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
    }
    return q;
  }
}
