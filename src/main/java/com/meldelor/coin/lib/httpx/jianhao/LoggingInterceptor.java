/*
 * OkHttp interceptor that times each call and, depending on a volatile LoggingLevel, logs a status
 * line, request body, headers and response body. Output goes through HttpLogger, which unescapes
 * backslash-u sequences and writes to WPTLogger under the tag Http. Response bodies are read from
 * a buffered copy, so the returned Response can still be read by the caller. A failed call is
 * logged and rethrown. Texts longer than 10,000,000 characters are split into segments before
 * logging.
 */
package com.meldelor.coin.lib.httpx.jianhao;

import com.meldelor.coin.lib.logger.WPTLogger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public final class LoggingInterceptor implements Interceptor {
    private final Charset utf8Charset;
    private final Logger logger;

    private volatile LoggingLevel level;

    /**
     * As handled in logAndProceed: SINGLE puts the status line and body on one line, and URL_BODY
     * logs the text request body, the URL and the response body. STATE logs only the status line,
     * HEADERS adds headers, BODY adds the response body, and ALL adds both.
     */
    public enum LoggingLevel {
        NONE,
        SINGLE,
        URL_BODY,
        STATE,
        HEADERS,
        BODY,
        ALL
    }

    /**
     * Output always goes to a new HttpLogger, whatever the level.
     */
    public LoggingInterceptor(LoggingLevel level) {
        utf8Charset = Charset.forName("UTF-8");
        logger = new HttpLogger();
        this.level = LoggingLevel.NONE;
        this.level = level;
    }

    private String formatLogLine(Request request, Response response, long tookMills, Chain chain) {
        return String.format("%s", buildLogLine(request, response, tookMills, chain));
    }

    private String buildLogLine(Request request, Response response, long tookMills, Chain chain) {
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String logLine = String.format(Locale.getDefault(), "[%s %d %s][%s %dms] %s",
                request.method(), response.code(), response.message(), protocol,
                tookMills, request.url());
        return logLine;
    }

    private String readBodyText(Request request, Response response) throws IOException {
        // Responses that promise no body, such as a HEAD reply or a 204, get a placeholder instead
        // of being read.
        if (!HttpHeaders.promisesBody(response)) {
            return "[No Response Body]";
        }

        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Buffers the whole body. The readString on a clone below leaves this buffer intact, so
        // the caller can still consume the response.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();

        String bodyText;
        if (isEncoded(request.headers())) {
            bodyText = "[Body: Encoded]";
        } else if (!isReadableText(buffer)) {
            String urlPath = request.url().toString();
            if (urlPath.contains("?")) {
                bodyText = "[Body: Not readable]";
            } else {
                int urlStart = urlPath.lastIndexOf("/");
                String urlByName = urlPath.substring(urlStart + 1);
                bodyText = String.format("[File:%s]", urlByName);
            }
        } else {
            Charset charset = utf8Charset;
            MediaType contentType = body.contentType();
            // The charset from Content-Type wins; with no content type or no charset parameter,
            // UTF-8 is used.
            if (contentType != null) {
                charset = contentType.charset(utf8Charset);
            }

            bodyText = buffer.clone().readString(charset);
        }
        return bodyText;
    }

    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Checks at most the first 16 code points decoded from a copy of at most the first 64 bytes; a
     * 10-byte body copies all 10. Any control character that is not whitespace marks the data as
     * binary. A UTF-8 sequence cut short raises EOFException and also counts as not readable.
     */
    private boolean isReadableText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);

            for(int i = 0; i < 16 && !prefix.exhausted(); ++i) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException exception) {
            return false;
        }
    }

    private boolean isTextMediaType(MediaType contentType) {
        if (contentType.type() != null && contentType.type().equals("text")) {
            return true;
        } else {
            return contentType.subtype() != null && (contentType.subtype().equals("json") || contentType.subtype().equals("xml") || contentType.subtype().equals("html") || contentType.subtype().equals("webviewhtml"));
        }
    }

    private Response logAndProceed(Chain chain) throws IOException {
        Request request = chain.request();
        // The elapsed time covers the rest of the chain, including the network; 35,400,000 ns
        // truncates to 35 ms.
        long startNanoTime = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException exception) {
            // Failures are logged at every level, even NONE, and rethrown so the caller still sees
            // them.
            log(String.format("[HTTP FAILED] url:%s exception:%s", request.url(), exception.getMessage()));
            throw exception;
        }

        long endNanoTime = System.nanoTime();
        long tookMills = TimeUnit.NANOSECONDS.toMillis(endNanoTime - startNanoTime);
        String logLine = formatLogLine(request, response, tookMills, chain);

        // NONE has no case, so it logs nothing here. ALL is the last case, so its missing break
        // has no effect.
        switch(level) {
            case URL_BODY: {
                logRequestBody(request);
                logUrlAndBody(request, response);
                break;
            }
            case SINGLE: {
                logSingleLine(request, response, logLine);
                break;
            }
            case STATE: {
                logLineOnly(logLine);
                break;
            }
            case HEADERS: {
                logLineAndHeaders(request, response, logLine);
                break;
            }
            case BODY: {
                logLineAndBody(request, response, logLine);
                break;
            }
            case ALL: {
                logLineHeadersBody(request, response, logLine);
            }
        }

        return response;
    }

    private void log(String logMessage) {
        logger.log(logMessage);
    }

    private void logLineHeadersBody(Request request, Response response, String logLine) throws IOException {
        log(logLine);
        String responseBody = readBodyText(request, response);
        logLongText(responseBody);
        logHeaders(request, response);
    }

    private void logLineAndBody(Request request, Response response, String logLine) throws IOException {
        log(logLine);
        String responseBody = readBodyText(request, response);
        logLongText(responseBody);
    }

    private void logLineAndHeaders(Request request, Response response, String logLine) throws IOException {
        log(logLine);
        logHeaders(request, response);
    }

    /**
     * Request headers are logged only when the request has a body. Content-Type and Content-Length
     * come from the body, so same-named header entries are skipped to avoid printing them twice.
     * Response headers are logged whenever present.
     */
    private void logHeaders(Request request, Response response) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            log("Content-Length: " + requestBody.contentLength());
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                log("Content-Type: " + contentType);
            }

            Headers requestHeaders = request.headers();
            int i = 0;

            for(int count = requestHeaders.size(); i < count; ++i) {
                String header = requestHeaders.name(i);
                if (!"Content-Type".equalsIgnoreCase(header) && !"Content-Length".equalsIgnoreCase(header)) {
                    log(header + ": " + requestHeaders.value(i));
                }
            }
        }

        Headers responseHeaders = response.headers();
        if (responseHeaders != null) {
            int i = 0;

            for(int count = responseHeaders.size(); i < count; ++i) {
                log(responseHeaders.name(i) + ": " + responseHeaders.value(i));
            }
        }

    }

    /**
     * Splits into 10,000,000-character segments. For example, 25,000,000 characters give 2 full
     * segments plus a remainder of 5,000,000, so three log calls cover [0,10M), [10M,20M) and
     * [20M,25M).
     */
    private void logLongText(String responseBody) {
        int maxSegmentLength = 10000000;
        int responseLength = responseBody.length();
        if (responseLength <= maxSegmentLength) {
            log(responseBody);
        } else {
            int repeatedTimes = responseLength / maxSegmentLength;
            int remaining = responseLength % maxSegmentLength;
            int totalTimes = remaining != 0 ? repeatedTimes + 1 : repeatedTimes;

            for(int i = 1; i <= totalTimes; ++i) {
                String current;
                if (i < totalTimes) {
                    current = responseBody.substring((i - 1) * maxSegmentLength, maxSegmentLength * i);
                } else {
                    current = responseBody.substring((i - 1) * maxSegmentLength, responseLength);
                }

                log(current);
            }
        }
    }

    private void logRequestBody(Request request) {
        RequestBody requestBody = request.body();
        // Only text-like bodies are written out. An IOException while writing is printed and
        // swallowed, so this step never fails the call.
        if (requestBody != null && requestBody.contentType() != null && this.isTextMediaType(requestBody.contentType())) {
            try {
                Request requestClone = request.newBuilder().build();
                Buffer buffer = new Buffer();
                requestClone.body().writeTo(buffer);
                log(buffer.readUtf8());
            } catch (IOException exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Joins the status line and body with a space. If the result exceeds 10,000,000 characters,
     * they are logged separately and the body goes out in segments.
     */
    private void logSingleLine(Request request, Response response, String logLine) throws IOException {
        String responseBody = readBodyText(request, response);
        String singleLine = String.format("%s %s", logLine, responseBody);
        int singleLineLength = singleLine.length();
        if (singleLineLength > 10000000) {
            log(logLine);
            logLongText(responseBody);
        } else {
            log(singleLine);
        }

    }

    private void logLineOnly(String logLine) {
        log(logLine);
    }

    private void logUrlAndBody(Request request, Response response) throws IOException {
        String responseBody = readBodyText(request, response);
        // Formatting with %s returns the body unchanged, so the length check applies to the body
        // alone. The URL is logged first on its own line in both branches.
        String urlAndBody = String.format("%s", responseBody);
        int urlAndBodyLength = urlAndBody.length();
        if (urlAndBodyLength > 10000000) {
            log(String.format("%s", request.url()));
            logLongText(responseBody);
        } else {
            log(String.format("%s", request.url()));
            log(urlAndBody);
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logAndProceed(chain);
    }

    public static class HttpLogger implements Logger {
        public static String unescapeUnicode(String unicodeStr) {
            Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
            Matcher matcher = pattern.matcher(unicodeStr);
            StringBuffer stringBuffer = new StringBuffer(unicodeStr.length());

            while(matcher.find()) {
                int code = Integer.parseInt(matcher.group(1), 16);
                char unicodeChar = (char)code;
                matcher.appendReplacement(stringBuffer, Character.toString(unicodeChar));
            }

            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        }

        @Override
        public void log(String message) {
            // Every message is unescaped first, so JSON bodies with escaped non-ASCII text read as
            // characters.
            WPTLogger.debug("Http", unescapeUnicode(message));
        }
    }

    /**
     * Sink for log lines; HttpLogger, InfoPlatformLogger and WarnPlatformLogger implement it.
     */
    public interface Logger {
        void log(String message);
    }
}
