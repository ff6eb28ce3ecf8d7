/*
 * Stand-in for the merchant back end, which cannot be had here. It answers the app's paths under
 * /app/ on 127.0.0.1, and the customer's pay call at /customer/pay, keeping its state in memory,
 * seeded from seed.json beside it. Start: mvn test-compile exec:java -Dexec.args=PORT
 */
package com.dorbelia.tmz.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BackendServer {
    private final HttpServer server;
    private final JsonArray operators;
    private final JsonArray merchants;
    private final JsonArray productTypes;
    /**
     * Every sale, oldest first.
     */
    private final List<JsonObject> sales = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        operators = seed.getAsJsonArray("operators");
        merchants = seed.getAsJsonArray("merchants");
        productTypes = seed.getAsJsonArray("productTypes");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonElement request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                JsonObject body = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
                JsonObject answer = answer(exchange.getRequestURI().getPath(), body);
                byte[] bytes = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The answer to a request on the given path, or null for an unknown path.
     */
    public synchronized JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "/app/merchantUser/login/": {
                JsonObject operator = find(operators, "name", body.get("name"));
                if (operator == null || !operator.get("password").equals(body.get("passWord"))) {
                    return fail("用户名或密码错误");
                }
                JsonObject data = new JsonObject();
                data.add("id", operator.get("id"));
                data.add("merchantId", operator.get("merchantId"));
                return ok(data);
            }
            case "/app/merchant/get": {
                JsonObject operator = find(operators, "name", body.get("userName"));
                return operator == null ? fail("用户不存在") : ok(find(merchants, "id", operator.get("merchantId")));
            }
            case "/app/merchant/save": {
                JsonObject merchant = find(merchants, "id", body.get("id"));
                if (merchant == null) {
                    return fail("商户不存在");
                }
                merchant.add("stationPhone", body.get("stationPhone"));
                return ok(null);
            }
            case "/app/productType/": {
                if (!body.has("fromRow")) {
                    return ok(productTypes);
                }
                // A page of the station's goods: toRow of them from the offset fromRow.
                JsonArray page = new JsonArray();
                int from = body.get("fromRow").getAsInt();
                int to = Math.min(productTypes.size(), from + body.get("toRow").getAsInt());
                for (int i = from; i < to; i++) {
                    page.add(productTypes.get(i));
                }
                return ok(page);
            }
            case "/app/trade/qrCode/": {
                if (find(merchants, "id", body.get("merchantId")) == null) {
                    return fail("商户不存在");
                }
                JsonObject sale = body.deepCopy();
                sale.remove("userName");
                int id = sales.size() + 1;
                sale.addProperty("id", id);
                sale.addProperty("totalPrice", body.get("totalPrice").getAsDouble());
                Date now = new Date();
                sale.addProperty("consumeIdentify", body.get("merchantId").getAsString()
                        + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
                sale.addProperty("consumeStatus", 0);
                sale.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(now));
                sales.add(sale);
                return ok(sale);
            }
            case "/app/trade/consumeStatus/": {
                JsonObject sale = find(sales, "consumeIdentify", body.get("consumeIdentify"));
                if (sale == null) {
                    return fail("订单不存在");
                }
                JsonObject data = new JsonObject();
                data.add("consumeStatus", sale.get("consumeStatus"));
                return ok(data);
            }
            case "/customer/pay": {
                JsonObject sale = find(sales, "consumeIdentify", body.get("consumeIdentify"));
                if (sale == null || sale.get("consumeStatus").getAsInt() == 1) {
                    return fail(sale == null ? "订单不存在" : "订单已支付");
                }
                sale.addProperty("consumeStatus", 1);
                sale.add("payerName", body.get("userName"));
                sale.add("payerPhone", body.get("phone"));
                return ok(null);
            }
            case "/app/point/merchant/detail": {
                List<JsonObject> paid = new ArrayList<>();
                for (JsonObject sale : sales) {
                    if (sale.get("consumeStatus").getAsInt() == 1 && same(sale.get("merchantId"), body.get("merchantId"))) {
                        paid.add(0, sale);
                    }
                }
                int size = body.get("sizePerPage").getAsInt();
                int from = Math.min(paid.size(), body.get("page").getAsInt() * size);
                JsonArray content = new JsonArray();
                for (JsonObject sale : paid.subList(from, Math.min(paid.size(), from + size))) {
                    JsonObject item = new JsonObject();
                    item.add("userName", sale.get("payerName"));
                    item.add("phone", sale.get("payerPhone"));
                    item.add("businessKey", sale.get("consumeIdentify"));
                    item.add("totalPrice", sale.get("totalPrice"));
                    item.add("createTime", sale.get("createTime"));
                    content.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("content", content);
                data.addProperty("totalElements", paid.size());
                return ok(data);
            }
            default:
                return null;
        }
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String key, JsonElement value) {
        for (JsonElement item : items) {
            if (same(item.getAsJsonObject().get(key), value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Whether two values are the same, a number and its text alike (the app sends ids as either).
     */
    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && a.getAsString().equals(b.getAsString());
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", message);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]));
        System.out.println("Back-end stand-in on http://127.0.0.1:" + server.getPort() + "/app/");
    }
}
