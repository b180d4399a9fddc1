package server;

/** Test helper: makes the stand-in server answer every request with an HTTP error status and no body. */
public class ErrorStatus {

    /** Answers every request with this status from now on; 0 restores the server's own answers. */
    public static synchronized void set(int code) {
        Server.http.removeContext("/");
        Server.http.createContext("/", code == 0 ? Server::handle : ex -> {
            ex.getRequestBody().readAllBytes();
            Server.send(ex, code, null, new byte[0]);
        });
    }
}
