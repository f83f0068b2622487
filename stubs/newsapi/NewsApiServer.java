// Stand-in for the app's news API (not reachable here), used by the tests and the start command:
// answers ApiService's six POSTs from a small JSON data file and serves placeholder article images.
package newsapi;

import ba.blicnet.glassrpske.util.StringsToStrings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Start with {@link #start(int, Path)}, or run {@link #main(String[])} with the system properties
 * newsapi.port (default 8080) and newsapi.data (default stubs/newsapi/vijesti.json). The data file
 * is read once at start; its "opis" key describes its format. Display texts are given in Cyrillic
 * (StringsToStrings.lat2cir) when the request's "pismo" is "cir", else in Latin as in the file.
 */
public class NewsApiServer {

    private static final String PORTAL = "https://www.news-portal.example/";
    private static final String NOVO = "novo";
    private static final int LIMIT = 12;
    private static final Pattern SLIKA = Pattern.compile("/slike/(\\d{1,9})(?:/galerija/(\\d{1,9}))?/(slika|velika|srednja|mala)\\.png");
    private static final Map<String, int[]> VELICINE = Map.of("slika", new int[]{900, 600}, "velika", new int[]{600, 400}, "srednja", new int[]{450, 300}, "mala", new int[]{300, 200});
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String baza;
    private final JsonObject podaci;
    // All articles newest first; the group and sub-section of each sub-section link; articles by id.
    private final List<JsonObject> vijesti = new ArrayList<>();
    private final Map<String, JsonObject> grupe = new LinkedHashMap<>();
    private final Map<String, JsonObject> podrubrike = new HashMap<>();
    private final Map<String, JsonObject> grupaPodrubrike = new HashMap<>();
    private final Map<Integer, JsonObject> poId = new HashMap<>();

    private NewsApiServer(JsonObject podaci, String baza) {
        this.podaci = podaci;
        this.baza = baza;
        for (JsonElement g : podaci.getAsJsonArray("grupe")) {
            JsonObject grupa = g.getAsJsonObject();
            grupe.put(tekst(grupa, "link"), grupa);
            for (JsonElement r : grupa.getAsJsonArray("rub")) {
                podrubrike.put(tekst(r.getAsJsonObject(), "link"), r.getAsJsonObject());
                grupaPodrubrike.put(tekst(r.getAsJsonObject(), "link"), grupa);
            }
        }
        for (JsonElement e : podaci.getAsJsonArray("vijesti")) {
            JsonObject v = e.getAsJsonObject();
            if (!podrubrike.containsKey(tekst(v, "rub")) || NOVO.equals(tekst(v, "rub"))) {
                throw new IllegalArgumentException("vijest " + tekst(v, "id") + ": nepoznata podrubrika " + tekst(v, "rub"));
            }
            vijesti.add(v);
            poId.put(v.get("id").getAsInt(), v);
        }
        vijesti.sort(Comparator.comparing((JsonObject v) -> tekst(v, "datum")).thenComparing(v -> v.get("id").getAsInt()).reversed());
    }

    /**
     * Starts the server on localhost:port with the articles of dataFile and returns it running.
     * Stop it with server.stop(0).
     */
    public static HttpServer start(int port, Path dataFile) {
        try {
            JsonObject podaci = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            NewsApiServer api = new NewsApiServer(podaci, "http://localhost:" + server.getAddress().getPort() + "/");
            server.createContext("/", api::obradi);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "newsapi");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("newsapi.port", 8080);
        Path data = Path.of(System.getProperty("newsapi.data", "stubs/newsapi/vijesti.json"));
        HttpServer server = start(port, data);
        // The server's dispatcher thread keeps the JVM running.
        System.out.println("newsapi: http://localhost:" + server.getAddress().getPort() + "/ (" + data + ")");
    }

    private void obradi(HttpExchange ex) throws IOException {
        try (ex) {
            String put = ex.getRequestURI().getPath();
            Matcher m = SLIKA.matcher(put);
            if (m.matches()) {
                if (!"GET".equals(ex.getRequestMethod())) {
                    greska(ex, 405, "samo GET");
                } else {
                    slika(ex, m);
                }
                return;
            }
            if (!List.of("/meni", "/naslovna", "/rubrika", "/podrubrika", "/pretraga", "/vijest").contains(put)) {
                greska(ex, 404, "nepoznata putanja " + put);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                greska(ex, 405, "samo POST");
                return;
            }
            JsonObject upit;
            try {
                String tijelo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                upit = tijelo.isBlank() ? new JsonObject() : JsonParser.parseString(tijelo).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                greska(ex, 400, "tijelo nije JSON objekat");
                return;
            }
            boolean cir = "cir".equalsIgnoreCase(tekst(upit, "pismo"));
            Map<String, Object> odgovor = switch (put) {
                case "/meni" -> meni(cir);
                case "/naslovna" -> naslovna(cir);
                case "/rubrika" -> rubrika(upit, cir);
                case "/podrubrika" -> podrubrika(upit, cir);
                case "/pretraga" -> pretraga(upit, cir);
                default -> vijest(upit, cir);
            };
            if (odgovor == null) {
                greska(ex, 404, "nije pronađeno");
            } else {
                posalji(ex, 200, "application/json; charset=utf-8", GSON.toJson(odgovor).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private Map<String, Object> meni(boolean cir) {
        List<Object> lista = new ArrayList<>();
        for (JsonObject g : grupe.values()) {
            List<Object> rub = new ArrayList<>();
            for (JsonElement r : g.getAsJsonArray("rub")) {
                JsonObject p = r.getAsJsonObject();
                rub.add(mapa("idmeni", p.get("idmeni").getAsInt(), "ime", pis(cir, tekst(p, "ime")), "od", g.get("idmeni").getAsInt(), "roditelj", tekst(g, "link"), "link", tekst(p, "link")));
            }
            lista.add(mapa("idmeni", g.get("idmeni").getAsInt(), "ime", pis(cir, tekst(g, "ime")), "od", 0, "roditelj", tekst(g, "link"), "link", tekst(g, "link"), "rub", rub));
        }
        return mapa("status", "ok", "sadrzaj", mapa("grupa", lista, "banner", podaci.get("banner")));
    }

    private Map<String, Object> naslovna(boolean cir) {
        List<Object> topdva = new ArrayList<>();
        List<String> izdvojene = new ArrayList<>();
        podaci.getAsJsonArray("naslovnaPodrubrike").forEach(e -> izdvojene.add(e.getAsString()));
        for (JsonObject g : grupe.values()) {
            List<JsonObject> uGrupi = filtriraj(v -> grupaPodrubrike.get(tekst(v, "rub")) == g);
            topdva.add(mapa("ime", pis(cir, tekst(g, "ime")), "lista", naslovnaLista(uGrupi, 0, 4, cir)));
            for (JsonElement r : g.getAsJsonArray("rub")) {
                String link = tekst(r.getAsJsonObject(), "link");
                if (izdvojene.contains(link)) {
                    topdva.add(mapa("ime", pis(cir, tekst(r.getAsJsonObject(), "ime")), "lista", naslovnaLista(uPodrubrici(link), 0, 4, cir)));
                }
            }
        }
        return mapa("status", "ok", "sadrzaj", mapa("naslovna", naslovnaLista(vijesti, 0, 3, cir), "top", naslovnaLista(vijesti, 3, 7, cir), "topdva", topdva));
    }

    private Map<String, Object> rubrika(JsonObject upit, boolean cir) {
        JsonObject g = grupe.get(tekst(upit, "rubrikaid"));
        if (g == null) {
            return null;
        }
        Map<String, Object> odgovor = mapa("status", "ok", "rubrikaid", tekst(g, "link"), "rubrika", pis(cir, tekst(g, "ime")));
        return strana(odgovor, filtriraj(v -> grupaPodrubrike.get(tekst(v, "rub")) == g), upit, cir);
    }

    private Map<String, Object> podrubrika(JsonObject upit, boolean cir) {
        JsonObject p = podrubrike.get(tekst(upit, "podrubrikaid"));
        if (p == null) {
            return null;
        }
        Map<String, Object> odgovor = mapa("status", "ok", "podrubrikaid", tekst(p, "link"), "podrubrika", pis(cir, tekst(p, "ime")));
        return strana(odgovor, uPodrubrici(tekst(p, "link")), upit, cir);
    }

    private Map<String, Object> pretraga(JsonObject upit, boolean cir) {
        String trazi = tekst(upit, "pretraga");
        String mala = trazi == null ? "" : StringsToStrings.lat2cir(trazi.trim()).toLowerCase(Locale.ROOT);
        List<JsonObject> pogoci = mala.isEmpty() ? List.of() : filtriraj(v -> StringsToStrings.lat2cir(tekst(v, "naslov") + "\n" + tekst(v, "lid") + "\n" + tekst(v, "tekst")).toLowerCase(Locale.ROOT).contains(mala));
        Map<String, Object> odgovor = mapa("status", "ok", "pretraga", trazi, "rezultat", pogoci.isEmpty() ? null : pogoci.size());
        return strana(odgovor, pogoci, upit, cir);
    }

    private Map<String, Object> vijest(JsonObject upit, boolean cir) {
        JsonObject v = poId.get(broj(upit, "id", -1));
        if (v == null) {
            return null;
        }
        int id = v.get("id").getAsInt();
        JsonObject p = podrubrike.get(tekst(v, "rub"));
        JsonObject g = grupaPodrubrike.get(tekst(v, "rub"));
        Map<String, Object> s = mapa("id", id, "naslov", pis(cir, tekst(v, "naslov")), "lid", pis(cir, tekst(v, "lid")), "tijelo", tijelo(v, cir), "autor", pis(cir, tekst(v, "autor")),
                "rubrika", pis(cir, tekst(g, "ime")), "podrubrika", pis(cir, tekst(p, "ime")), "roditelj", tekst(g, "link"), "datum", tekst(v, "datum"), "datumObnovi", tekst(v, "datum"),
                "link", veza(id, cir), "vezaLat", veza(id, false), "vezaCir", veza(id, true), "slika", slikaMapa(id), "g", g(v), "v", video(v),
                "rubrikaid", tekst(g, "link"), "podrubrikaid", tekst(p, "link"));
        int brojSlika = broj(v, "galerija", 0);
        if (brojSlika > 0) {
            List<Object> galerija = new ArrayList<>();
            for (int n = 1; n <= brojSlika; n++) {
                Map<String, Object> slika = mapa("id", id * 100 + n, "idvijest", id, "autor", pis(cir, tekst(v, "autor")), "naslov", pis(cir, tekst(v, "naslov")), "opis", pis(cir, "Foto " + n + " od " + brojSlika));
                slika.putAll(putanje(id + "/galerija/" + n));
                galerija.add(slika);
            }
            s.put("galerija", galerija);
        }
        return mapa("status", "ok", "vijestid", id, "rubrika", pis(cir, tekst(g, "ime")), "rubrikaid", tekst(g, "link"), "podrubrika", pis(cir, tekst(p, "ime")), "podrubrikaid", tekst(p, "link"),
                "galerija", g(v), "video", video(v), "sadrzaj", s);
    }

    // One page of a list: "strana" 0 or 1 is the first page. strana_prethodna and strana_sljedeca are 0 when there is none.
    private Map<String, Object> strana(Map<String, Object> odgovor, List<JsonObject> sve, JsonObject upit, boolean cir) {
        int limit = broj(upit, "limit", LIMIT);
        if (limit <= 0) {
            limit = LIMIT;
        }
        int strana = Math.max(1, broj(upit, "strana", 1));
        int brojStrana = Math.max(1, (sve.size() + limit - 1) / limit);
        long od = Math.min((long) (strana - 1) * limit, sve.size());
        List<Object> sadrzaj = new ArrayList<>();
        for (JsonObject v : sve.subList((int) od, (int) Math.min(od + limit, sve.size()))) {
            JsonObject p = podrubrike.get(tekst(v, "rub"));
            JsonObject g = grupaPodrubrike.get(tekst(v, "rub"));
            int id = v.get("id").getAsInt();
            sadrzaj.add(mapa("id", id, "meni", p.get("idmeni").getAsInt(), "naslov", pis(cir, tekst(v, "naslov")), "lid", pis(cir, tekst(v, "lid")), "autor", pis(cir, tekst(v, "autor")),
                    "datumObjave", tekst(v, "datum"), "datum", tekst(v, "datum"), "vrijemeObnovi", tekst(v, "datum"), "meniKategorija", pis(cir, tekst(p, "ime")),
                    "imeRoditelj", pis(cir, tekst(g, "ime")), "meniRoditelj", tekst(g, "link"), "meniLink", tekst(p, "link"), "url", veza(id, cir), "slika", slikaMapa(id),
                    "g", g(v), "v", video(v)));
        }
        odgovor.putAll(mapa("strana_broj", brojStrana, "strana_trenutna", strana, "strana_prethodna", strana - 1, "strana_sljedeca", strana < brojStrana ? strana + 1 : 0, "sadrzaj", sadrzaj));
        return odgovor;
    }

    private List<Object> naslovnaLista(List<JsonObject> sve, int od, int doIskljucivo, boolean cir) {
        List<Object> lista = new ArrayList<>();
        for (JsonObject v : sve.subList(Math.min(od, sve.size()), Math.min(doIskljucivo, sve.size()))) {
            JsonObject p = podrubrike.get(tekst(v, "rub"));
            JsonObject g = grupaPodrubrike.get(tekst(v, "rub"));
            int id = v.get("id").getAsInt();
            lista.add(mapa("vijesti_id", id, "vijesti_meni", p.get("idmeni").getAsInt(), "vijesti_naslov", pis(cir, tekst(v, "naslov")), "vijesti_lid", pis(cir, tekst(v, "lid")),
                    "vijesti_autor", pis(cir, tekst(v, "autor")), "meni_ime", pis(cir, tekst(p, "ime")), "meni_roditelj", tekst(g, "link"), "meni_link", tekst(p, "link"),
                    "vijesti_dat_prikazi", tekst(v, "datum"), "vijesti_datumPrikazi", tekst(v, "datum"), "vijesti_galerija", g(v), "vijesti_video", video(v),
                    "vijesti_slika", slikaMapa(id), "vijesti_url", veza(id, cir), "vijesti_obnova", tekst(v, "datum")));
        }
        return lista;
    }

    private List<JsonObject> uPodrubrici(String link) {
        return NOVO.equals(link) ? vijesti : filtriraj(v -> link.equals(tekst(v, "rub")));
    }

    private List<JsonObject> filtriraj(Predicate<JsonObject> uslov) {
        return vijesti.stream().filter(uslov).collect(Collectors.toList());
    }

    private static String tijelo(JsonObject v, boolean cir) {
        return Arrays.stream(tekst(v, "tekst").split("\\n\\s*\\n")).map(p -> "<p>" + pis(cir, p.trim()) + "</p>").collect(Collectors.joining());
    }

    private Map<String, Object> slikaMapa(int id) {
        Map<String, Object> slika = mapa("id", id * 100, "idvijest", id);
        slika.putAll(putanje(String.valueOf(id)));
        return slika;
    }

    private Map<String, Object> putanje(String put) {
        return mapa("slika", baza + "slike/" + put + "/slika.png", "velika", baza + "slike/" + put + "/velika.png", "srednja", baza + "slike/" + put + "/srednja.png", "mala", baza + "slike/" + put + "/mala.png");
    }

    // A solid PNG whose colour comes from the article id and gallery index (0 for the main image).
    private void slika(HttpExchange ex, Matcher m) throws IOException {
        JsonObject v = poId.get(Integer.parseInt(m.group(1)));
        int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        if (v == null || (m.group(2) != null && (n < 1 || n > broj(v, "galerija", 0)))) {
            greska(ex, 404, "nema slike");
            return;
        }
        int[] velicina = VELICINE.get(m.group(3));
        BufferedImage slika = new BufferedImage(velicina[0], velicina[1], BufferedImage.TYPE_INT_RGB);
        int id = v.get("id").getAsInt();
        Arrays.fill(((DataBufferInt) slika.getRaster().getDataBuffer()).getData(), Color.HSBtoRGB(((id * 47 + n * 113) % 360) / 360f, 0.45f, 0.85f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(slika, "png", png);
        posalji(ex, 200, "image/png", png.toByteArray());
    }

    private static String veza(int id, boolean cir) {
        return PORTAL + (cir ? "cir" : "lat") + "/vijest/" + id;
    }

    private static String g(JsonObject v) {
        return broj(v, "galerija", 0) > 0 ? "D" : "N";
    }

    private static String video(JsonObject v) {
        return "D".equalsIgnoreCase(tekst(v, "video")) ? "D" : "N";
    }

    private static String pis(boolean cir, String s) {
        return cir && s != null ? StringsToStrings.lat2cir(s) : s;
    }

    private static String tekst(JsonObject o, String kljuc) {
        JsonElement e = o.get(kljuc);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int broj(JsonObject o, String kljuc, int zadano) {
        try {
            JsonElement e = o.get(kljuc);
            return e == null || e.isJsonNull() ? zadano : e.getAsInt();
        } catch (RuntimeException e) {
            return zadano;
        }
    }

    private static Map<String, Object> mapa(Object... kljucVrijednost) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kljucVrijednost.length; i += 2) {
            m.put((String) kljucVrijednost[i], kljucVrijednost[i + 1]);
        }
        return m;
    }

    private static void greska(HttpExchange ex, int kod, String poruka) throws IOException {
        posalji(ex, kod, "application/json; charset=utf-8", GSON.toJson(mapa("status", "greska", "poruka", poruka)).getBytes(StandardCharsets.UTF_8));
    }

    private static void posalji(HttpExchange ex, int kod, String tip, byte[] tijelo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tip);
        ex.sendResponseHeaders(kod, tijelo.length == 0 ? -1 : tijelo.length);
        ex.getResponseBody().write(tijelo);
    }
}
