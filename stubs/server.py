#!/usr/bin/env python3
"""Stand-in for the app's server (its API and its image server), which can't be had here.

Serves the characters of stubs/characters.json, standard library only, on 127.0.0.1:
  GET /jojo/characters?page=N            a page of characters in French
  GET /jojo/en/characters?page=N         the same in English
  GET /jojo/characters/search?name=Q     every character whose name holds Q, in French
  GET /jojo/en/characters/search?name=Q  the same in English
  GET /images/<tag>.png                  a solid-colour PNG placeholder of the character
Usage: python3 stubs/server.py [--port PORT]   (8080 unless told)
"""
import argparse
import json
import os
import struct
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE_SIZE = 4
HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "characters.json"), encoding="utf-8") as data:
    CHARACTERS = json.load(data)
FIELDS = ["tag", "role", "part", "name", "image", "about", "strength", "intelligence", "precisionC",
          "style", "power", "speed", "range", "stamina", "precision", "potential", "abilities", "quote"]


def localized(character, language):
    """The character as the app reads it: French texts replace the English ones where given."""
    merged = dict(character, **(character.get(language, {}) if language == "fr" else {}))
    merged["image"] = "/images/%d.png" % character["tag"]
    return {field: merged.get(field) for field in FIELDS}


def page_of(page, language):
    pages = max(1, -(-len(CHARACTERS) // PAGE_SIZE))
    if not 1 <= page <= pages:
        return None
    chunk = CHARACTERS[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]
    return {"prevPage": page - 1 if page > 1 else None, "nextPage": page + 1 if page < pages else None,
            "characters": [localized(c, language) for c in chunk], "lastUpdated": int(time.time() * 1000)}


def search(name, language):
    found = [localized(c, language) for c in CHARACTERS if name and name.lower() in c["name"].lower()]
    return {"prevPage": None, "nextPage": None, "characters": found, "lastUpdated": int(time.time() * 1000)}


def png(rgb, size=64):
    row = b"\x00" + bytes(rgb) * size
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        path = url.path.rstrip("/")
        language = "en" if path.startswith("/jojo/en/") else "fr"
        path = path.replace("/jojo/en/", "/jojo/", 1)
        if path == "/jojo/characters":
            try:
                body = page_of(int(query.get("page", ["1"])[0]), language)
            except ValueError:
                body = None
            return self.reply(400, {"message": "no such page"}) if body is None else self.reply(200, body)
        if path == "/jojo/characters/search":
            return self.reply(200, search(query.get("name", [""])[0], language))
        if path.startswith("/images/") and path.endswith(".png"):
            tag = path[len("/images/"):-len(".png")]
            match = [c for c in CHARACTERS if str(c["tag"]) == tag]
            if match:
                color = match[0]["color"].lstrip("#")
                return self.send(200, "image/png", png([int(color[i:i + 2], 16) for i in (0, 2, 4)]))
        self.reply(404, {"message": "not found"})

    def reply(self, status, body):
        self.send(status, "application/json", json.dumps(body, ensure_ascii=False).encode("utf-8"))

    def send(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description="Stand-in for the app's server")
    parser.add_argument("--port", type=int, default=int(os.environ.get("STUB_PORT", "8080")))
    port = parser.parse_args().port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on http://127.0.0.1:%d" % port, flush=True)
    server.serve_forever()
