#!/usr/bin/env python3
"""Stand-in for the F-CMS server, which cannot be had here: a small working server for the four
upload calls of the app's ApiService. It keeps the projects, units, rooms and devices it receives
(in memory), gives new units and rooms ids, and answers HttpResult JSON {code, msg, data}.

    python3 stubs/fcms-server/fcms_server.py --port 8080 [--token TOKEN]

It listens on 127.0.0.1 only. With --token, a request whose Authorization header differs is
answered with code 401.
"""
import argparse
import itertools
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock
from urllib.parse import parse_qs, urlparse

ids = itertools.count(1001)
lock = Lock()
projects = {}  # prjId -> {"type": int, "units": [unit ids], "devices": [device dicts]}
units = {}     # unit id -> {"name", "unitNo", "prjId", "rooms": [room ids], "devices": [...]}
rooms = {}     # room id -> {"roomName", "roomNo", "unitId", "devices": [...]}


def project(prj_id, prj_type):
    return projects.setdefault(prj_id, {"type": prj_type, "units": [], "devices": []})


def device(dev):
    return {"mac": dev["mac"], "devName": dev["devName"], "devType": dev["devType"]}


def room_vo(room_id):
    room = rooms[room_id]
    return {"id": room_id, "roomName": room["roomName"], "roomNo": room["roomNo"], "deviceList": room["devices"]}


def add_rooms(unit_id, room_list):
    """Stores the rooms of a unit (new ones get ids) and returns them as the answer lists them."""
    answered = []
    for room in room_list or []:
        room_id = room.get("id") or ""
        if room_id not in rooms:
            room_id = str(next(ids))
            rooms[room_id] = {"roomName": room["roomName"], "roomNo": room["roomNo"], "unitId": unit_id, "devices": []}
            units[unit_id]["rooms"].append(room_id)
        new_devices = [device(d) for d in room.get("deviceList") or []]
        rooms[room_id]["devices"] += new_devices
        answered.append(dict(room_vo(room_id), deviceList=new_devices))
    return answered


def add_unit(prj_id, unit):
    unit_id = unit.get("id") or ""
    if unit_id not in units:
        unit_id = str(next(ids))
        units[unit_id] = {"name": unit["name"], "unitNo": unit["unitNo"], "prjId": prj_id, "rooms": [], "devices": []}
        projects[prj_id]["units"].append(unit_id)
    new_devices = [device(d) for d in unit.get("deviceList") or []]
    units[unit_id]["devices"] += new_devices
    stored = units[unit_id]
    return {"id": unit_id, "name": stored["name"], "unitNo": stored["unitNo"], "deviceList": new_devices,
            "roomList": add_rooms(unit_id, unit.get("roomList"))}


def upload_project(prj_id, prj_type, body):
    project(prj_id, prj_type)
    unit_list = [add_unit(prj_id, unit) for unit in body.get("unitList") or []]
    new_devices = [device(d) for d in body.get("deviceList") or []]
    projects[prj_id]["devices"] += new_devices
    return 200, "success", {"id": prj_id, "type": prj_type, "unitList": unit_list, "deviceList": new_devices}


def upload_unit(prj_id, prj_type, body):
    if body.get("id") not in units:
        return 500, "unknown unit", None
    return 200, "success", add_unit(prj_id, body)


def upload_room(prj_id, prj_type, body):
    room_id = body.get("id")
    if room_id not in rooms:
        return 500, "unknown room", None
    new_devices = [device(d) for d in body.get("deviceList") or []]
    rooms[room_id]["devices"] += new_devices
    return 200, "success", dict(room_vo(room_id), deviceList=new_devices)


def upload_devices(prj_id, prj_type, body):
    new_devices = [device(d) for d in body or []]
    project(prj_id, prj_type)["devices"] += new_devices
    return 200, "success", new_devices


ROUTES = {
    "/app/upload/project": upload_project,
    "/app/upload/unit": upload_unit,
    "/app/upload/room": upload_room,
    "/app/upload/devices": upload_devices,
}


class Handler(BaseHTTPRequestHandler):
    token = None

    def answer(self, status, code, msg, data=None):
        body = json.dumps({"code": code, "msg": msg, "data": data}).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        """GET /state shows what the server keeps."""
        if urlparse(self.path).path != "/state":
            return self.answer(404, 404, "not found")
        with lock:
            self.answer(200, 200, "success", {"projects": projects, "units": units, "rooms": rooms})

    def do_POST(self):
        url = urlparse(self.path)
        route = ROUTES.get(url.path)
        if route is None:
            return self.answer(404, 404, "not found")
        if self.token is not None and self.headers.get("Authorization") != self.token:
            return self.answer(200, 401, "token expired")
        query = parse_qs(url.query)
        try:
            prj_id = query["prjId"][0]
            prj_type = int(query["prjType"][0])
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"null")
        except (KeyError, ValueError):
            return self.answer(400, 400, "bad request")
        with lock:
            code, msg, data = route(prj_id, prj_type, body)
        self.answer(200, code, msg, data)

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--token")
    args = parser.parse_args()
    Handler.token = args.token
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"F-CMS stand-in listening on http://127.0.0.1:{server.server_port}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
