// Stand-in for the identity-verification vendor's service, written from the verification SDK's calls (com.bravirex). Not the real service.
package com.obvaza.stubs.verificationapi;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The vendor's hosts on one HTTPS port (443): the api host (tokens, verifications, inputs, file
 * downloads), the media host (uploads) and the product host (web steps and their translations),
 * told apart by the Host header, and the socket.io rooms (namespaces /verification-flow and
 * /sdk-stats under /ws/socket.io) where each verification's flow and input results are pushed. It
 * listens on the address that the api host's name resolves to: the hosts file given to the JVM
 * points the names at this machine. The service's logic is in {@link Vendor}.
 */
public final class VerificationApiServer {
    static final String API_HOST = "api.getmati.com";
    static final String PASSWORD = "changeit";

    private final SocketIOServer io;
    final Vendor vendor;

    public static void main(String[] args) throws IOException {
        VerificationApiServer server = start(args.length > 0 ? args[0] : "src/test/resources/sdk-tls.p12");
        log("listening on https://" + API_HOST + " (" + server.address() + ":443)");
    }

    /** Starts the service with the TLS key and certificate of the PKCS12 keystore at [keystore]. */
    public static VerificationApiServer start(String keystore) throws IOException {
        return new VerificationApiServer(keystore);
    }

    private VerificationApiServer(String keystore) throws IOException {
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getByName(API_HOST).getHostAddress());
        config.setPort(443);
        config.getSocketConfig().setReuseAddress(true);
        config.setContext("/ws/socket.io");
        config.setKeyStoreFormat("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            config.setKeyStore(new java.io.ByteArrayInputStream(in.readAllBytes()));
        }
        config.setKeyStorePassword(PASSWORD);
        // Requests outside the socket path go on to the REST routes.
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(64 << 20);
        config.setMaxFramePayloadLength(4 << 20);
        io = new SocketIOServer(config);
        SocketIONamespace flow = io.addNamespace("/verification-flow");
        vendor = new Vendor(flow);
        flow.addEventListener("connected", JsonNode.class, (client, data, ack) -> vendor.connected(client, data));
        SocketIONamespace stats = io.addNamespace("/sdk-stats");
        for (String event : new String[] {"trackActivity", "trackSignals"}) {
            stats.addEventListener(event, JsonNode.class, (client, data, ack) -> vendor.tracked(event, data));
        }
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "vendorRoutes", new RestHandler());
            }
        });
        io.start();
    }

    public String address() {
        return io.getConfiguration().getHostname();
    }

    /** The code last sent to a phone number (digits, with its dialing code) or an e-mail address, as the log shows it. */
    public String codeFor(String destination) {
        return vendor.codeFor(destination);
    }

    /** Sets a flow of the client that owns [flowId], as the client does on the vendor's dashboard. */
    public void setFlow(String flowId, String flowJson) {
        vendor.setFlow(flowId, flowJson);
    }

    /** What the vendor's network data says of [address]: its country, and whether it is a VPN's exit. */
    public void network(String address, String country, boolean vpn) {
        vendor.network(address, country, vpn);
    }

    public void stop() {
        io.stop();
        vendor.stop();
    }

    static void log(String line) {
        System.out.println("[verification-api] " + line);
        System.out.flush();
    }

    /** Hands each HTTP request to the vendor's routes and writes the answer. */
    private final class RestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            String peer = ((InetSocketAddress) ctx.channel().remoteAddress()).getAddress().getHostAddress();
            Reply reply = vendor.handle(new Request(request, peer));
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(reply.status()), Unpooled.wrappedBuffer(reply.body()));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.type());
            HttpUtil.setContentLength(response, reply.body().length);
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(response, keepAlive);
            var written = ctx.writeAndFlush(response);
            if (!keepAlive) {
                written.addListener(ChannelFutureListener.CLOSE);
            }
        }
    }
}
