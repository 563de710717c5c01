// Stand-in for the DMS file service (api/file/oss): uploads are kept in memory and answered with
// a URL on this stand-in, which serves the bytes back at files/{name}.
package stubs.server;

import com.google.gson.JsonArray;

final class FileRoutes {

    private final Store st;

    FileRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.post("api/file/oss/upload", this::upload);
        r.post("api/file/oss/simpleUploads", this::uploads);
        r.open("GET", "files/{name}", this::serve);
    }

    private String store(Req q, Req.Part p) {
        String ext = "";
        String name = p.filename == null ? "" : p.filename;
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot > name.length() - 8) {
            ext = name.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        }
        String key = st.newId() + ext;
        st.files.put(key, p.data);
        st.fileTypes.put(key, p.contentType == null || p.contentType.startsWith("multipart") ? guess(ext) : p.contentType);
        return q.baseUrl + "files/" + key;
    }

    static String guess(String ext) {
        switch (ext.toLowerCase()) {
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".gif":
                return "image/gif";
            case ".mp3":
                return "audio/mpeg";
            default:
                return "application/octet-stream";
        }
    }

    /** One file: data is its URL (read both as JsonObject and as BaseResponse<String>). */
    private Object upload(Req q) {
        for (Req.Part p : q.parts) {
            if (p.filename != null || "file".equals(p.name)) {
                return J.ok(store(q, p));
            }
        }
        return J.fail(4901, "没有上传文件");
    }

    /** Several files: data is a list of {url, name} in the order sent (MorePicBean). */
    private Object uploads(Req q) {
        JsonArray out = new JsonArray();
        for (Req.Part p : q.parts) {
            if (p.filename != null || "file".equals(p.name) || "files".equals(p.name)) {
                String url = store(q, p);
                out.add(J.obj("url", url, "name", p.filename == null ? "" : p.filename, "fileName", p.filename == null ? "" : p.filename,
                        "size", p.data.length));
            }
        }
        if (out.size() == 0) {
            return J.fail(4901, "没有上传文件");
        }
        return J.ok(out);
    }

    private Object serve(Req q) {
        String key = q.var("name");
        byte[] data = st.files.get(key);
        if (data == null) {
            return new J.Reply(404, J.fail(404, "文件不存在"));
        }
        return Server.bytes(data, st.fileTypes.getOrDefault(key, "application/octet-stream"));
    }
}
