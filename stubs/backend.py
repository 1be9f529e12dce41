#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had: a small working replacement on 127.0.0.1.

The app reaches it as its HTTP proxy (the run sets the JVM's http.proxyHost/http.proxyPort), so it
reads the path from the absolute request line. Every POST must carry the _sign that the app's
HeaderInterceptor makes. Settings, countries and the newest version come from backend-data.json.

usage: backend.py PORT [BLOCKED_IP ...]   clients from a blocked address get the region code
"""
import base64, hashlib, json, os, secrets, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import quote_plus, urlsplit

SIGN_KEY = "YOUR_SIGN_KEY"
REGION_LOCKED = 1403  # ApiError.localLock
DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "backend-data.json")))
BLOCKED = set(sys.argv[2:])
accounts, sessions, lock = {}, {}, threading.Lock()


def sign_of(headers):
    pairs = sorted((k, v) for k, v in headers if k.startswith("_") and k != "_sign" and v)
    joined = "&".join(k + "=" + quote_plus(v, safe="*").replace("~", "%7E") for k, v in pairs)
    return hashlib.md5((joined + SIGN_KEY).encode()).hexdigest()


def png(rgb):
    """A 24x16 flag placeholder in one colour."""
    rows = b"".join(b"\x00" + bytes(rgb) * 24 for _ in range(16))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 24, 16, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def send(self, body, kind="application/json", status=200):
        if isinstance(body, dict):
            body = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Connection", "close")
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/flags/") and url.path.endswith(".png"):
            country = next((c for c in DATA["countries"] if c["code"] == url.path[7:-4]), None)
            if country:
                return self.send(png(country["flag_rgb"]), "image/png")
        if url.path == "/files/app.apk":
            return self.send(DATA["apk_placeholder"].encode(), "application/vnd.android.package-archive")
        self.send(b"not found", "text/plain", 404)

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        url = urlsplit(self.path)
        host = "http://" + (url.netloc or self.headers.get("Host", ""))
        headers = [(k.lower(), v) for k, v in self.headers.items()]
        if dict(headers).get("_sign") != sign_of(headers):
            return self.send({"code": 1001, "msg": "bad sign"})
        answer = getattr(self, "api_" + url.path.strip("/").replace("/", "_"), None)
        if answer is None:
            return self.send({"code": 404, "msg": "no such api"})
        with lock:
            self.send(answer(dict(headers), host))

    def api_system_index(self, headers, host):
        if self.client_address[0] in BLOCKED:
            return {"code": REGION_LOCKED, "msg": "Not supported in your region"}
        return ok(DATA["index"])

    def api_account_visitor_login(self, headers, host):
        sn = headers.get("_sn", "")
        if sn not in accounts:
            n = len(accounts) + 1
            accounts[sn] = {"id": n, "username": "visitor%d" % n, "password": secrets.token_hex(6),
                            "email": "", "is_visitor": 1, "sn": sn}
        session = secrets.token_hex(16)
        sessions[session] = sn
        return ok({"session": session})

    def api_account_get_info(self, headers, host):
        sn = sessions.get(headers.get("_session", ""))
        if sn is None:
            return {"code": 1007, "msg": "unknown session"}
        account = accounts[sn]
        info = {k: account[k] for k in ("email", "id", "is_visitor", "sn", "username")}
        info["rd"] = base64.b64encode(account["password"].encode()).decode()
        return ok(info)

    def api_server_get_all_v2(self, headers, host):
        countries = []
        for c in DATA["countries"]:
            country = {k: v for k, v in c.items() if k != "flag_rgb"}
            country["img"] = "%s/flags/%s.png" % (host, c["code"])
            countries.append(country)
        return ok(countries)

    def api_system_updateInfo(self, headers, host):
        update = dict(DATA["update"], url=host + "/files/app.apk")
        if update["version"] > int(headers.get("_version") or 0):
            return ok(update)
        return {"code": 1, "msg": "already the newest version"}


def ok(data):
    return {"code": 0, "msg": "", "data": data}


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("backend on 127.0.0.1:%s, blocked: %s" % (sys.argv[1], sorted(BLOCKED) or "none"), flush=True)
    server.serve_forever()
