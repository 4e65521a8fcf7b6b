// Stand-in for the event API that the app calls through SinnapseApi (the real server cannot be had).
// It answers the routes of com.obmebex.app.api.SinnapseServices on 127.0.0.1 from the event data file
// stubs/server/event-139.json and from in-memory state that the calls change (users, tokens, chats,
// invitations, matchmaking, meetings, answers, coupons). It also serves the LinkedIn sign-in stand-in.
package eventapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class EventApiServer {

    interface Route {
        Object answer(Map<String, String> p, JsonObject me);
    }

    private static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> linkedinCodes = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, String> chatTokens = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<JsonObject> invitations = new ArrayList<>();
    private final List<String> friendships = new ArrayList<>();
    private final List<JsonObject> matchmakingUsers = new ArrayList<>();
    private final Set<String> likes = new HashSet<>();
    private final Set<String> dislikes = new HashSet<>();
    private final List<JsonObject> meetings = new ArrayList<>();
    private final Map<String, Integer> surveyAnswers = new HashMap<>();
    private final Map<String, String> coupons = new HashMap<>();
    private int invitationCount;

    public EventApiServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/event-139.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        loginRoutes();
        contentRoutes();
        chatRoutes();
        peopleRoutes();
        matchmakingRoutes();
        meetingRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), p);
        String body = read(exchange.getRequestBody());
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.put(e.getKey(), text(e.getValue())));
        } else {
            form(body, p);
        }
        if (path.equals("/oauth/linkedin")) {
            authorizeLinkedin(exchange, p.get("redirect_uri"));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject me = auth == null ? null : tokens.get(auth);
        Route route = routes.get(path.startsWith("/api") ? p.get("action") : path.replaceFirst("^/rest", ""));
        Object answer;
        int status = 200;
        if (auth != null && me == null) {
            status = 401;
            answer = obj("success", false, "msg", "Sessão inválida, entre novamente");
        } else if (route == null || (p.containsKey("event") && !p.get("event").equals(data.get("event").getAsString()))) {
            status = 404;
            answer = obj("success", false, "msg", "Não encontrado");
        } else {
            try {
                answer = route.answer(p, me);
            } catch (RuntimeException e) {
                status = 400;
                answer = obj("success", false, "msg", "Pedido inválido");
            }
            if (answer == null) {
                status = 404;
                answer = obj("success", false, "msg", "Não encontrado");
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The LinkedIn sign-in stand-in: signs in the data file's LinkedIn member and sends back a code. */
    private void authorizeLinkedin(HttpExchange exchange, String redirectUri) throws IOException {
        String code = UUID.randomUUID().toString();
        JsonObject account = find(data.getAsJsonArray("socialAccounts"), a -> str(a, "network").equals("linkedin"));
        linkedinCodes.put(code, obj("redirectUri", redirectUri, "account", account));
        // Any redirect_uri is accepted, and the code goes back with no state parameter. LinkedIn's
        // OAuth 2.0 authorization endpoint, by contrast, only redirects to addresses registered
        // for the app and returns the state that the request carried.
        exchange.getResponseHeaders().set("Location", redirectUri + "?code=" + code);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    // Users and sign-in

    private void loginRoutes() {
        routes.put("v2/signup", (p, me) -> {
            JsonObject form = JsonParser.parseString(p.get("data")).getAsJsonObject();
            List<String> missing = Arrays.stream(new String[]{"name", "email", "password"})
                    .filter(k -> str(form, k).trim().isEmpty()).collect(Collectors.toList());
            if (!missing.isEmpty()) {
                return refusal(missing, "Preencha todos os campos");
            }
            if (userByEmail(str(form, "email")) != null) {
                return refusal(new ArrayList<>(), "Este email já está cadastrado");
            }
            return signIn(newUser(str(form, "name"), str(form, "email"), str(form, "password")));
        });
        routes.put("v2/login", (p, me) -> {
            JsonObject form = JsonParser.parseString(p.get("data")).getAsJsonObject();
            switch (p.get("type")) {
                case "email":
                    JsonObject user = userByEmail(str(form, "email"));
                    return user != null && str(user, "password").equals(str(form, "password"))
                            ? signIn(user) : refusal(new ArrayList<>(), "Email ou senha incorretos");
                case "facebook":
                    JsonObject account = find(data.getAsJsonArray("socialAccounts"),
                            a -> str(a, "network").equals("facebook") && str(a, "token").equals(str(form, "token")));
                    if (account == null) {
                        return refusal(new ArrayList<>(), "Login do Facebook inválido");
                    }
                    return str(account, "email").isEmpty() ? refusal(Arrays.asList("fb_email"), "O Facebook não informou seu email") : socialSignIn(account);
                case "linkedin":
                    JsonObject grant = linkedinCodes.remove(str(form, "token"));
                    return grant != null && str(grant, "redirectUri").equals(str(form, "redirectUri"))
                            ? socialSignIn(grant.getAsJsonObject("account")) : refusal(new ArrayList<>(), "Login do LinkedIn inválido");
                default:
                    return null;
            }
        });
        routes.put("v2/forgot-password", (p, me) -> {
            JsonObject user = userByEmail(p.get("email"));
            if (user == null) {
                return obj("success", false, "msg", "Email não cadastrado");
            }
            return obj("success", true, "msg", "Enviamos para " + str(user, "email") + " as instruções para criar uma nova senha");
        });
        routes.put("/positions", (p, me) -> obj("positions", data.get("positions")));
        routes.put("/users/position", (p, me) -> {
            JsonObject position = find(data.getAsJsonArray("positions"), o -> str(o, "id").equals(p.get("positionId")));
            if (me == null || !str(me, "id").equals(p.get("userId")) || position == null) {
                return obj("success", false, "msg", "Não foi possível salvar o cargo");
            }
            me.add("position", position);
            return obj("success", true, "user", userJson(me), "token", "", "msg", "Cargo salvo");
        });
        routes.put("code-authorize", (p, me) -> {
            boolean valid = me != null && str(me, "email").equalsIgnoreCase(p.get("email")) && find(data.getAsJsonArray("accessCodes"),
                    c -> str(c, "event").equals(p.get("id")) && str(c, "code").equalsIgnoreCase(p.get("code"))) != null;
            return valid ? obj("success", true, "error", "", "msg", "Acesso liberado", "authorized", true)
                    : obj("success", false, "error", "invalid_code", "msg", "Código inválido", "authorized", false);
        });
        routes.put("text-apptext", (p, me) -> obj("success", true, "texts", data.get("texts"), "msg", ""));
    }

    private JsonObject newUser(String name, String email, String password) {
        JsonObject user = obj("id", users.size() + 1, "name", name, "email", email, "password", password, "position", null);
        users.add(user);
        return user;
    }

    private JsonObject socialSignIn(JsonObject account) {
        JsonObject user = userByEmail(str(account, "email"));
        return signIn(user != null ? user : newUser(str(account, "name"), str(account, "email"), ""));
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject userPayload = userJson(user);
        userPayload.addProperty("token", token);
        return obj("success", true, "user", userPayload, "token", token, "missingFields", new String[0], "msg", "Bem-vindo, " + str(user, "name"));
    }

    private static JsonObject refusal(List<String> missingFields, String msg) {
        return obj("success", false, "missingFields", missingFields, "msg", msg);
    }

    private static JsonObject userJson(JsonObject user) {
        return obj("id", user.get("id"), "name", user.get("name"), "email", user.get("email"), "position", user.get("position"));
    }

    private JsonObject userByEmail(String email) {
        return users.stream().filter(u -> str(u, "email").equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private JsonObject user(String id) {
        return users.stream().filter(u -> str(u, "id").equals(id)).findFirst().orElse(null);
    }

    // Event content

    private void contentRoutes() {
        routes.put("categories", (p, me) -> obj("success", true, "message", "OK", "eventCategories", local(data.get("categories"), p.get("lang"))));
        routes.put("agenda", (p, me) -> {
            JsonArray venues = new JsonArray();
            for (JsonElement v : local(data.get("venues"), p.get("lang")).getAsJsonArray()) {
                JsonObject venue = v.getAsJsonObject();
                JsonArray sessions = filter(venue.getAsJsonArray("sessions"), s -> str(s, "categoryId").equals(p.get("category")));
                venue.add("sessions", sessions);
                if (sessions.size() > 0) {
                    venues.add(venue);
                }
            }
            return obj("venues", venues);
        });
        routes.put("evt-details", (p, me) -> obj("success", true, "msg", obj("hasCategories", data.getAsJsonArray("categories").size() > 0)));
        routes.put("beacon-data", (p, me) -> obj("success", true, "result", data.get("beacons")));
        routes.put("v2/live-get", (p, me) -> obj("success", true, "msg", "", "lives", data.get("lives")));
        routes.put("exhibitors-mobile", (p, me) -> obj("sponsors", page(local(data.get("exhibitors"), p.get("lang")).getAsJsonArray(), p)));
        routes.put("/exhibitors", (p, me) -> obj("sponsors", page(filter(local(data.get("exhibitors"), "pt").getAsJsonArray(), e -> str(e, "businessCategory").equals(p.get("filter"))), p)));
        routes.put("/business-categories", (p, me) -> obj("businessCategories", data.get("businessCategories")));
        routes.put("exhibitor", (p, me) -> {
            JsonObject exhibitor = find(local(data.get("exhibitors"), p.get("lang")).getAsJsonArray(), e -> str(e, "id").equals(p.get("id")));
            return exhibitor == null ? null : obj("exhibitor", exhibitor);
        });
        routes.put("sur-available", (p, me) -> obj("surveyList",
                filter(data.getAsJsonArray("surveys"), s -> !surveyAnswers.containsKey(p.get("user") + "/" + str(s, "id")))));
        routes.put("sur-answer", (p, me) -> {
            JsonObject survey = find(data.getAsJsonArray("surveys"), s -> str(s, "id").equals(p.get("survey")));
            if (survey == null) {
                return null;
            }
            List<String> chosen = new ArrayList<>();
            JsonParser.parseString(p.get("answers")).getAsJsonArray().forEach(a -> chosen.add(a.getAsString()));
            if (chosen.isEmpty() || !chosen.stream().allMatch(id -> find(survey.getAsJsonArray("answers"), a -> str(a, "id").equals(id)) != null)) {
                return obj("sendAnswer", "Escolha uma resposta da pesquisa");
            }
            if (surveyAnswers.putIfAbsent(str(me, "id") + "/" + p.get("survey"), chosen.size()) != null) {
                return obj("sendAnswer", "Você já respondeu esta pesquisa");
            }
            return obj("sendAnswer", "Resposta enviada");
        });
        routes.put("/coupons", (p, me) -> {
            JsonObject campaign = find(data.getAsJsonArray("coupons"), c -> str(c, "id").equals(p.get("id")));
            if (campaign == null) {
                return null;
            }
            String code = coupons.computeIfAbsent(p.get("id") + "/" + p.get("email").toLowerCase(),
                    k -> str(campaign, "prefix") + "-" + (coupons.size() + 1));
            return obj("coupom", obj("code", code, "name", p.get("name")));
        });
    }

    // Chat and pushes

    private void chatRoutes() {
        routes.put("/chat/messages", (p, me) -> {
            if (!str(me, "id").equals(p.get("sender")) || user(p.get("receiver")) == null) {
                return obj("success", false, "msg", "Mensagem não enviada");
            }
            messages.add(GSON.toJsonTree(p).getAsJsonObject());
            chatTokens.computeIfAbsent(p.get("chat"), k -> UUID.randomUUID().toString());
            return obj("success", true, "msg", "Mensagem enviada");
        });
        routes.put("/chat/history", (p, me) -> obj("messages", messages.stream()
                .filter(m -> str(m, "chat").equals(p.get("chat")) && (str(m, "sender").equals(p.get("user")) || str(m, "receiver").equals(p.get("user"))))
                .collect(Collectors.toList())));
        routes.put("/chat/tokens", (p, me) -> messages.stream()
                .filter(m -> str(m, "sender").equals(p.get("user")) || str(m, "receiver").equals(p.get("user")))
                .map(m -> str(m, "chat")).distinct().map(chat -> obj("chat", chat, "token", chatTokens.get(chat)))
                .collect(Collectors.toList()));
        routes.put("push-token", (p, me) -> {
            pushTokens.put(p.get("user"), p.get("token"));
            return obj("success", true, "msg", "Token registrado");
        });
        routes.put("push-chat", (p, me) -> push(p.get("user")));
    }

    private JsonObject push(String user) {
        if (!pushTokens.containsKey(user)) {
            return obj("success", false, "msg", "Usuário sem notificações");
        }
        return obj("success", true, "msg", "Notificação enviada");
    }

    // People and friendships

    private void peopleRoutes() {
        routes.put("/people", (p, me) -> obj("persons", page(persons(u -> true, me), p)));
        routes.put("usr-event", (p, me) -> {
            List<String> filters = p.get("filters").isEmpty() ? new ArrayList<>() : Arrays.asList(p.get("filters").split(","));
            String query = p.getOrDefault("query", "").toLowerCase();
            return obj("persons", page(persons(u -> (filters.isEmpty() || (u.get("position").isJsonObject() && filters.contains(str(u.getAsJsonObject("position"), "id"))))
                    && str(u, "name").toLowerCase().contains(query), me), p));
        });
        routes.put("/people/invitations", (p, me) -> obj("persons", page(persons(u -> invitation(str(u, "id"), str(me, "id")) != null, me), p)));
        routes.put("/people/friends", (p, me) -> obj("persons", page(persons(u -> friends(me, u), me), p)));
        routes.put("/people/details", (p, me) -> {
            JsonObject user = user(p.get("user"));
            return user == null ? null : obj("person", person(user, me));
        });
        routes.put("chat-addfriend", (p, me) -> {
            JsonObject person = user(p.get("person"));
            if (!str(me, "id").equals(p.get("userId")) || person == null || person == me) {
                return obj("result", 0, "msg", "Pessoa não encontrada");
            }
            if (friends(me, person) || invitation(str(me, "id"), str(person, "id")) != null || invitation(str(person, "id"), str(me, "id")) != null) {
                return obj("result", 0, "msg", "Vocês já são amigos ou há um convite pendente");
            }
            invitations.add(obj("id", ++invitationCount, "from", me.get("id"), "to", person.get("id"), "category", p.get("category")));
            return obj("result", 1, "msg", "Convite enviado");
        });
        routes.put("chat-acceptfriend", (p, me) -> obj("result", answerInvitation(me, p.get("invitationId"), true)));
        routes.put("/people/invitations/deny", (p, me) -> obj("result", answerInvitation(me, p.get("invitationId"), false)));
    }

    private boolean answerInvitation(JsonObject me, String id, boolean accept) {
        JsonObject invitation = invitations.stream().filter(i -> str(i, "id").equals(id) && str(i, "to").equals(str(me, "id"))).findFirst().orElse(null);
        if (invitation == null) {
            return false;
        }
        invitations.remove(invitation);
        if (accept) {
            friendships.add(str(invitation, "from") + "/" + str(invitation, "to"));
        }
        return true;
    }

    private JsonObject invitation(String from, String to) {
        return invitations.stream().filter(i -> str(i, "from").equals(from) && str(i, "to").equals(to)).findFirst().orElse(null);
    }

    private boolean friends(JsonObject a, JsonObject b) {
        return friendships.contains(str(a, "id") + "/" + str(b, "id")) || friendships.contains(str(b, "id") + "/" + str(a, "id"));
    }

    private JsonArray persons(Predicate<JsonObject> which, JsonObject me) {
        JsonArray persons = new JsonArray();
        users.stream().filter(u -> u != me && which.test(u)).forEach(u -> persons.add(person(u, me)));
        return persons;
    }

    private JsonObject person(JsonObject user, JsonObject me) {
        JsonObject person = user.deepCopy();
        person.remove("password");
        JsonObject invitation = invitation(str(user, "id"), str(me, "id"));
        person.addProperty("role", user.get("position").isJsonObject() ? str(user.getAsJsonObject("position"), "name") : "");
        person.addProperty("friend", friends(me, user));
        person.addProperty("invited", invitation(str(me, "id"), str(user, "id")) != null);
        person.addProperty("invitationId", invitation == null ? "" : str(invitation, "id"));
        return person;
    }

    // Matchmaking

    private void matchmakingRoutes() {
        JsonObject match = data.getAsJsonObject("matchmaking");
        routes.put("matchmaking-redeem-code", (p, me) -> {
            JsonObject category = find(match.getAsJsonArray("categories"), c -> str(c, "id").equals(p.get("categoryId")));
            if (!str(match, "id").equals(p.get("matchId")) || category == null || !str(category, "code").equalsIgnoreCase(p.get("code"))) {
                return obj("success", false, "msg", "Código inválido");
            }
            JsonObject user = matchmakingUser(p.get("userId"), p.get("categoryId"));
            if (user == null) {
                user = obj("userId", Integer.parseInt(p.get("userId")), "matchId", match.get("id"), "categoryId", category.get("id"),
                        "circleId", 0, "name", str(user(p.get("userId")), "name"), "userNick", "", "bio", "", "score", 0);
                matchmakingUsers.add(user);
            }
            return obj("success", true, "msg", "Código aceito", "data", user);
        });
        routes.put("matchmaking-user-create", (p, me) -> {
            JsonObject user = matchmakingUser(p.get("userId"), p.get("categoryId"));
            if (user == null || !str(me, "id").equals(p.get("userId"))) {
                return obj("success", false, "msg", "Resgate um código de matchmaking antes");
            }
            profile(user, p);
            return obj("success", true, "msg", "Perfil criado");
        });
        routes.put("matchmaking-user-update", (p, me) -> {
            JsonObject user = matchmakingUser(p.get("userId"), p.get("categoryId"));
            if (user == null || !str(me, "id").equals(p.get("userId"))) {
                return obj("success", false, "msg", "Perfil não encontrado");
            }
            profile(user, p);
            return obj("success", true, "msg", "Perfil atualizado");
        });
        routes.put("matchmaking-users", (p, me) -> obj("success", true, "msg", "", "users", matchmakingUsers.stream()
                .filter(u -> str(u, "matchId").equals(p.get("matchId")) && str(u, "categoryId").equals(p.get("categoryId")) && !str(u, "userId").equals(str(me, "id"))
                        && !likes.contains(str(me, "id") + "/" + str(u, "userId")) && !dislikes.contains(str(me, "id") + "/" + str(u, "userId")))
                .collect(Collectors.toList())));
        routes.put("matchmaking-user-show", (p, me) -> obj("success", true, "msg", "", "users",
                matchmakingUsers.stream().filter(u -> str(u, "userId").equals(p.get("userId"))).collect(Collectors.toList())));
        routes.put("matchmaking-user-like", (p, me) -> rate(p, me, likes));
        routes.put("matchmaking-user-dislike", (p, me) -> rate(p, me, dislikes));
        routes.put("matchmaking-score-generate", (p, me) -> {
            String target = Boolean.parseBoolean(p.get("myScore")) ? str(me, "id") : p.get("targetId");
            long score = likes.stream().filter(l -> l.endsWith("/" + target)).count();
            List<JsonObject> targets = matchmakingUsers.stream().filter(u -> str(u, "userId").equals(target) && str(u, "matchId").equals(p.get("matchId"))).collect(Collectors.toList());
            targets.forEach(u -> u.addProperty("score", score));
            return targets.isEmpty() ? obj("success", false, "msg", "Perfil não encontrado") : obj("success", true, "msg", String.valueOf(score));
        });
        routes.put("matchmaking-chat-notification", (p, me) -> matchmakingUser(p.get("userId"), p.get("categoryId")) == null
                ? obj("success", false, "msg", "Perfil não encontrado") : push(p.get("userId")));
    }

    private JsonObject rate(Map<String, String> p, JsonObject me, Set<String> ratings) {
        if (!str(me, "id").equals(p.get("senderId")) || matchmakingUsers.stream().noneMatch(u -> str(u, "userId").equals(p.get("userId")))) {
            return obj("success", false, "msg", "Perfil não encontrado");
        }
        boolean match = ratings.add(p.get("senderId") + "/" + p.get("userId")) && ratings == likes && likes.contains(p.get("userId") + "/" + p.get("senderId"));
        return obj("success", true, "msg", match ? "match" : "ok");
    }

    private JsonObject matchmakingUser(String userId, String categoryId) {
        return matchmakingUsers.stream().filter(u -> str(u, "userId").equals(userId) && str(u, "categoryId").equals(categoryId)).findFirst().orElse(null);
    }

    private static void profile(JsonObject user, Map<String, String> p) {
        p.forEach((k, v) -> {
            if (!Arrays.asList("action", "event", "userId", "matchId", "categoryId").contains(k)) {
                user.add(k, k.equals("circleId") ? GSON.toJsonTree(Integer.parseInt(v)) : GSON.toJsonTree(v));
            }
        });
    }

    // Meetings

    private void meetingRoutes() {
        routes.put("meetings-create", (p, me) -> {
            if (p.get("title").trim().isEmpty() || p.get("startDate").compareTo(p.get("endDate")) >= 0) {
                return obj("status", false, "msg", "Preencha o título e um horário de início antes do fim");
            }
            JsonObject meeting = obj("id", String.valueOf(meetings.size() + 1), "title", p.get("title"), "startDate", p.get("startDate"),
                    "endDate", p.get("endDate"), "ownerId", me.get("id"), "guests", new JsonArray());
            meetings.add(meeting);
            return obj("status", true, "msg", str(meeting, "id"));
        });
        routes.put("meetings-mine", (p, me) -> meetingsOn(p, m -> str(m, "ownerId").equals(str(me, "id"))));
        routes.put("meetings-invites", (p, me) -> meetingsOn(p, m -> guest(m, me) != null));
        routes.put("meetings-acceptinvite", (p, me) -> {
            JsonObject meeting = meeting(p.get("meeting"));
            JsonObject guest = meeting == null ? null : guest(meeting, me);
            boolean valid = guest != null && (p.get("answer").equals("accept") || p.get("answer").equals("decline"));
            if (valid) {
                guest.addProperty("status", p.get("answer").equals("accept") ? "accepted" : "declined");
            }
            return obj("status", valid, "msg", valid ? "Resposta registrada" : "Convite não encontrado");
        });
        routes.put("meetings-get", (p, me) -> {
            JsonObject meeting = meeting(p.get("meeting"));
            boolean visible = meeting != null && (str(meeting, "ownerId").equals(str(me, "id")) || guest(meeting, me) != null);
            return obj("status", visible, "msg", visible ? meeting : null);
        });
        routes.put("friends", (p, me) -> obj("status", true, "msg", users.stream()
                .filter(u -> friends(me, u) && str(u, "name").toLowerCase().contains(p.getOrDefault("filter", "").toLowerCase()))
                .map(u -> obj("id", u.get("id"), "name", u.get("name"))).collect(Collectors.toList())));
        routes.put("meetings-invite", (p, me) -> {
            JsonObject meeting = meeting(p.get("meeting"));
            List<JsonObject> guests = Arrays.stream(p.get("friends").split(",")).map(id -> user(id.trim())).collect(Collectors.toList());
            if (meeting == null || !str(meeting, "ownerId").equals(str(me, "id")) || guests.stream().anyMatch(g -> g == null || !friends(me, g))) {
                return obj("status", false, "msg", "Só é possível convidar seus amigos para suas reuniões");
            }
            guests.stream().filter(g -> guest(meeting, g) == null)
                    .forEach(g -> meeting.getAsJsonArray("guests").add(obj("id", g.get("id"), "name", g.get("name"), "status", "pending")));
            return obj("status", true, "msg", "Convites enviados");
        });
    }

    private JsonObject meetingsOn(Map<String, String> p, Predicate<JsonObject> which) {
        return obj("status", true, "msg", meetings.stream().filter(m -> str(m, "startDate").startsWith(p.get("date")) && which.test(m)).collect(Collectors.toList()));
    }

    private JsonObject meeting(String id) {
        return meetings.stream().filter(m -> str(m, "id").equals(id)).findFirst().orElse(null);
    }

    private static JsonObject guest(JsonObject meeting, JsonObject user) {
        return find(meeting.getAsJsonArray("guests"), g -> str(g, "id").equals(str(user, "id")));
    }

    // Shared helpers

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : text(o.get(key));
    }

    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject find(JsonArray array, Predicate<JsonObject> which) {
        JsonArray found = filter(array, which);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray array, Predicate<JsonObject> which) {
        JsonArray found = new JsonArray();
        StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject).filter(which).forEach(found::add);
        return found;
    }

    /** Page p.page (from 1) of PAGE_SIZE items. */
    private static JsonArray page(JsonArray array, Map<String, String> p) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(array.size(), from + PAGE_SIZE); i++) {
            page.add(array.get(i));
        }
        return page;
    }

    /** A copy where each {"pt": ..., "en": ...} text is the one in lang, or Portuguese. */
    private static JsonElement local(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(local(x, lang)));
            return copy;
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.has("pt")) {
            return o.has(lang) ? o.get(lang) : o.get("pt");
        }
        JsonObject copy = new JsonObject();
        o.entrySet().forEach(x -> copy.add(x.getKey(), local(x.getValue(), lang)));
        return copy;
    }

    private static void form(String encoded, Map<String, String> p) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
