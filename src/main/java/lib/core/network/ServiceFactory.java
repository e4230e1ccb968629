/*
 * Builds dynamic proxies and turns each call on them into one HTTP exchange. create() resolves the
 * route and the answer type on every call, then either runs execute() at once or defers it inside
 * an Observable or Single. execute() turns the request model into a JSON object with Gson, moves
 * header fields out into request headers, and builds the URL from the system property. After a 2xx
 * reply it parses the body and copies matching response headers back into the answer's header
 * fields. No state is shared between calls except the Gson instance.
 */
package lib.core.network;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import lib.core.network.annotation.HttpRoute;
import lib.rpc.core.annotation.ParamLocation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Makes an implementation of an API interface: each method annotated with @HttpRoute("$GET /path/")
 * sends its request model to the API server and reads the JSON answer into its declared response
 * type. A GET sends the request's fields as query parameters, any other method as a JSON body;
 * fields marked @ParamLocation(HEADER) travel as headers both ways. An Observable or Single result
 * runs the call on the io scheduler; an error status or an unreachable server reaches onError.
 */
public final class ServiceFactory {
    /** System property with the API server's base URL; the start and the tests set it. */
    public static final String BASE_URL_PROPERTY = "app.api.base_url";

    /**
     * One Gson is shared by all calls and threads; a built Gson instance is thread-safe.
     */
    private static final Gson GSON = new Gson();

    private ServiceFactory() {
    }

    /**
     * api must be an interface, or Proxy.newProxyInstance throws IllegalArgumentException. The
     * annotations are read again on every call, not once at create().
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            // Object methods never reach the network: equals compares identity, hashCode is
            // identity-based, and toString, the only other Object method a proxy forwards, returns
            // a name string.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return api.getName() + " proxy";
                }
            }
            HttpRoute route = method.getAnnotation(HttpRoute.class);
            // A method without a route fails when it is called, not when the proxy is created.
            if (route == null) {
                throw new UnsupportedOperationException(method + " has no @HttpRoute");
            }
            // Only the first argument is used as the request model and any others are ignored;
            // with no arguments no fields are sent.
            Object request = args == null || args.length == 0 ? null : args[0];
            Class<?> raw = method.getReturnType();
            boolean rx = raw == Observable.class || raw == Single.class;
            // For Observable<Foo> the answer type is Foo. A raw Observable with no type argument
            // fails the ParameterizedType cast.
            Type answerType = rx ? ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]
                    : method.getGenericReturnType();
            // The call is deferred, so an rx result does no work until it is subscribed, and each
            // subscription sends the request again.
            Callable<Object> call = () -> execute(route.value(), request, answerType);
            if (raw == Observable.class) {
                return Observable.fromCallable(call).subscribeOn(Schedulers.io());
            }
            if (raw == Single.class) {
                return Single.fromCallable(call).subscribeOn(Schedulers.io());
            }
            // A plain return type runs synchronously on the caller's thread. An IOException thrown
            // from a method that does not declare it reaches the caller as
            // UndeclaredThrowableException.
            return call.call();
        });
    }

    /**
     * Returns the parsed answer, or null when the body is empty. Every failure, including a bad
     * status, ends as an IOException.
     */
    static Object execute(String route, Object request, Type answerType) throws IOException {
        // Example: "$get  /a/?x=1" splits into "$get" and "/a/?x=1", which gives the method GET. A
        // route with no whitespace has one part, so parts[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = route.trim().split("\\s+", 2);
        String httpMethod = parts[0].replace("$", "").toUpperCase(Locale.ROOT);
        String path = parts[1];
        // The property is read on every call, so changing it takes effect with the next request.
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("no API server: " + BASE_URL_PROPERTY + " is not set");
        }
        JsonObject fields = new JsonObject();
        Map<String, String> headers = new LinkedHashMap<>();
        if (request != null) {
            // The model must serialize to a JSON object; a string or list model makes
            // getAsJsonObject throw IllegalStateException.
            fields = GSON.toJsonTree(request).getAsJsonObject();
            for (Field field : headerFields(request.getClass())) {
                // The header fields are removed first, so they stay out of both the query and the
                // body. A missing or null value sends no header.
                JsonElement value = fields.remove(jsonName(field));
                if (value != null && !value.isJsonNull()) {
                    headers.put(jsonName(field), text(value));
                }
            }
        }
        boolean get = "GET".equals(httpMethod);
        StringBuilder url = new StringBuilder(base.replaceAll("/+$", "")).append(path);
        if (get) {
            // If the path already has a query, the fields are joined with '&': "/p?a=1" with b=2
            // gives "/p?a=1&b=2".
            char separator = path.indexOf('?') < 0 ? '?' : '&';
            for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
                // Null entries are skipped; they are not sent as empty values.
                if (entry.getValue().isJsonNull()) {
                    continue;
                }
                // Objects and arrays go as their JSON text. Both key and value are URL-encoded in
                // UTF-8, and a space becomes '+'.
                url.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(text(entry.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setRequestMethod(httpMethod);
            // 10 s to connect and 30 s to read; a timeout surfaces as an IOException.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Any method other than GET always sends a body, which is {} when there is no request.
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(fields).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // A non-2xx status puts the error body, or "" when there is none, in the message, e.g.
            // "HTTP 404 for GET /x: ...".
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + httpMethod + " " + path + ": "
                        + read(connection.getErrorStream()));
            }
            // The body is always decoded as UTF-8, whatever charset the response declares.
            Object answer = GSON.fromJson(read(connection.getInputStream()), answerType);
            if (answer != null) {
                // Uses the answer's runtime class, so header fields declared in its superclasses
                // are filled as well.
                for (Field field : headerFields(answer.getClass())) {
                    String value = connection.getHeaderField(jsonName(field));
                    if (value != null) {
                        field.setAccessible(true);
                        // The header text becomes the field's type through a JSON primitive: "42"
                        // fills a long field with 42, and a non-numeric value for a number field
                        // throws JsonSyntaxException.
                        field.set(answer, GSON.fromJson(new JsonPrimitive(value), field.getGenericType()));
                    }
                }
            }
            return answer;
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        } finally {
            // Runs after success and failure alike.
            connection.disconnect();
        }
    }

    /**
     * Walks the class and its superclasses up to Object, not including Object, subclass fields
     * first; static fields are skipped.
     */
    private static List<Field> headerFields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ParamLocation location = field.getAnnotation(ParamLocation.class);
                if (location != null && location.value() == ActorPageInfo.HEADER
                        && !Modifier.isStatic(field.getModifiers())) {
                    result.add(field);
                }
            }
        }
        return result;
    }

    /**
     * Gives the same key that the default Gson used in toJsonTree, so fields.remove() finds the
     * header value; alternate names are not considered.
     */
    private static String jsonName(Field field) {
        SerializedName name = field.getAnnotation(SerializedName.class);
        return name != null ? name.value() : field.getName();
    }

    private static String text(JsonElement value) {
        // A primitive gives its bare value, with no quotes around a string; an object or array
        // gives its JSON text, e.g. {"a":1}.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * A null stream, such as a missing error body, reads as ""; any other stream is always closed.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
