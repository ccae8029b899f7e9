// Stand-in for the identity-verification vendor's service: an HTTP answer. Not the real service.
package com.obvaza.stubs.verificationapi;

import java.nio.charset.StandardCharsets;

record Reply(int status, String type, byte[] body) {
    static Reply json(int status, String json) {
        return new Reply(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
