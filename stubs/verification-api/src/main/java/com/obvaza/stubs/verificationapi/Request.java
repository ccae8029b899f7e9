// Stand-in for the identity-verification vendor's service: one HTTP request as its routes read it. Not the real service.
package com.obvaza.stubs.verificationapi;

import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, host (without port), path, query, headers, body, and the fields and files of a form. */
final class Request {
    final String method;
    final String host;
    final String path;
    final Map<String, List<String>> query;
    final String authorization;
    final String client;
    final byte[] body;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();

    record Upload(String fileName, String contentType, byte[] bytes) { }

    Request(FullHttpRequest request, String client) {
        this.client = client;
        method = request.method().name();
        host = String.valueOf(request.headers().get(HttpHeaderNames.HOST)).replaceAll(":\\d+$", "").toLowerCase();
        QueryStringDecoder uri = new QueryStringDecoder(request.uri());
        path = uri.path();
        query = uri.parameters();
        authorization = request.headers().get(HttpHeaderNames.AUTHORIZATION);
        body = new byte[request.content().readableBytes()];
        request.content().getBytes(request.content().readerIndex(), body);
        String type = String.valueOf(request.headers().get(HttpHeaderNames.CONTENT_TYPE));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            new QueryStringDecoder(text(), false).parameters().forEach((k, v) -> fields.put(k, v.get(0)));
        } else if (type.startsWith("multipart/form-data")) {
            parts(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    /**
     * Reads the parts of a multipart body: each part's Content-Disposition lines name it
     * ({@code name=}) and, for a file, its file name ({@code filename=}); a part with a file name
     * or a Content-Type is a file, any other a field.
     */
    private void parts(String boundary) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = latin.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (latin.startsWith("--", start)) break;
            int next = latin.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = latin.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? part : part.substring(0, split);
            byte[] content = (split < 0 ? "" : part.substring(split + 4)).getBytes(StandardCharsets.ISO_8859_1);
            String name = null, fileName = null, contentType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(file)?name=\"?([^\";]*)\"?").matcher(line);
                    while (m.find()) {
                        if (m.group(1) == null) name = m.group(2); else fileName = m.group(2);
                    }
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null || contentType != null) {
                    files.put(name, new Upload(fileName, contentType, content));
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
