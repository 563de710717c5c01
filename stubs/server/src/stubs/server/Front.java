// Stand-in for the DMS server: the one port the app is pointed at (dms.server). The HTTP server
// cannot take WebSocket upgrades, so this front reads the head of each new connection and passes
// the connection on, byte for byte, to the WebSocket server when it asks for an upgrade and to the
// HTTP server otherwise.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

final class Front {

    private static final int MAX_HEAD = 64 * 1024;

    private final ServerSocket socket;
    private final int httpPort;
    private final int wsPort;
    private final ExecutorService pumps = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "front");
        t.setDaemon(true);
        return t;
    });

    Front(int port, int httpPort, int wsPort) throws IOException {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pumps.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        pumps.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pumps.execute(() -> pass(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request head, picks the server, then copies both ways until both sides close. */
    private void pass(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (head.size() < MAX_HEAD && !endsHead(head)) {
                int n = in.read(buf);
                if (n < 0) {
                    return;
                }
                head.write(buf, 0, n);
            }
            boolean upgrade = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT)
                    .matches("(?s).*\\r\\nupgrade:\\s*websocket.*");
            try (Socket target = new Socket(InetAddress.getLoopbackAddress(), upgrade ? wsPort : httpPort)) {
                target.getOutputStream().write(head.toByteArray());
                target.getOutputStream().flush();
                Future<?> back = pumps.submit(() -> copy(target, c));
                copy(c, target);
                back.get();
            }
        } catch (IOException | InterruptedException | ExecutionException e) {
            // the connection is gone
        }
    }

    private static boolean endsHead(ByteArrayOutputStream head) {
        return new String(head.toByteArray(), StandardCharsets.ISO_8859_1).contains("\r\n\r\n");
    }

    /**
     * Copies from one socket to the other, then tells the other side no more is coming; on an
     * error closes both, which ends the copy the other way too.
     */
    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
