/*
 * Stand-in for the CTI server, a host that commands the switch and is not rebuilt here. It lets
 * the ctmp library run: it answers the services that ctmpJcommunity sends, with replies computed
 * from the request and from what earlier requests stored, and sends the events that call, agent
 * and feature actions cause to the sessions that monitor the devices involved. State lives in
 * memory; each connection is served by its own thread.
 *
 * Start: java -cp target/classes ctmpstub.ctmpStubServer <port>    (bound to 127.0.0.1)
 */
package ctmpstub;

import ctmp.ctmpJdef;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ctmpStubServer extends Thread
{
	private final ServerSocket server;
	private final List<Session> sessions = new ArrayList<>();
	private final Map<Integer, Call> calls = new LinkedHashMap<>();
	private final Map<String, Agent> agents = new LinkedHashMap<>();
	private final Map<String, Device> features = new HashMap<>();
	private final List<Record> records = new ArrayList<>();
	private final Map<Integer, Integer> svcCodes = new HashMap<>();
	private final Map<Integer, Set<String>> blackList = new HashMap<>();
	private int nextGate = 0;
	private int nextCall = 0;
	private int err;

	public ctmpStubServer(int nPort) throws IOException
	{
		server = new ServerSocket(nPort, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
	}

	public static void main(String[] args) throws IOException
	{
		ctmpStubServer stub = new ctmpStubServer(Integer.parseInt(args[0]));
		System.out.println("ctmp stand-in server listening on 127.0.0.1:" + stub.getPort());
		stub.run();
	}

	public int getPort()
	{
		return server.getLocalPort();
	}

	/** Stops accepting and drops every connection. */
	public void close() throws IOException
	{
		server.close();
		synchronized (this)
		{
			for (Session s : sessions)
				s.sock.close();
		}
	}

	public void run()
	{
		try
		{
			while (true)
				new Session(server.accept()).start();
		}
		catch (IOException e)
		{
			// the server socket was closed
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// State
	//////////////////////////////////////////////////////////////////////////

	private class Session extends Thread
	{
		final Socket sock;
		int gate;
		String device = "";
		final Set<String> devices = new LinkedHashSet<>();
		boolean monitor;
		boolean closing;

		Session(Socket sock)
		{
			this.sock = sock;
			setDaemon(true);
		}

		public void run()
		{
			try
			{
				DataInputStream in = new DataInputStream(sock.getInputStream());
				while (!closing)
				{
					// request: 0xA1, the length less 3 in two bytes, then the rest of the frame
					int head = in.read();
					if (head < 0)
						break;
					if (head != 0xA1)
						continue;
					int len = in.readUnsignedShort();
					byte[] frame = new byte[3 + len];
					in.readFully(frame, 3, len);
					byte[] reply;
					synchronized (ctmpStubServer.this)
					{
						reply = serve(this, frame);
					}
					send(reply);
				}
			}
			catch (IOException e)
			{
				// the client went away
			}
			synchronized (ctmpStubServer.this)
			{
				sessions.remove(this);
			}
			try
			{
				sock.close();
			}
			catch (IOException e)
			{
			}
		}

		/** Each frame goes out in one write. */
		synchronized void send(byte[] frame)
		{
			try
			{
				OutputStream out = sock.getOutputStream();
				out.write(frame);
				out.flush();
			}
			catch (IOException e)
			{
				// a dropped session gets nothing more
			}
		}
	}

	private static class Call
	{
		final int id;
		final String uui;
		String uei;
		String ci;
		final long start = System.currentTimeMillis();
		final List<Conn> conns = new ArrayList<>();

		Call(int id, String uui, String uei, String ci)
		{
			this.id = id;
			this.uui = uui;
			this.uei = uei;
			this.ci = ci;
		}

		List<String> devices()
		{
			List<String> list = new ArrayList<>();
			for (Conn k : conns)
				list.add(k.dev);
			return list;
		}

		int state(String dev)
		{
			for (Conn k : conns)
				if (k.dev.equals(dev))
					return k.state;
			return ctmpJdef.ctmpES_Null;
		}
	}

	private static class Conn
	{
		Call call;
		String dev;
		int state;

		Conn(Call call, String dev, int state)
		{
			this.call = call;
			this.dev = dev;
			this.state = state;
		}
	}

	private static class Agent
	{
		final String id;
		String dn = "";
		String group = "";
		String data = "";
		String part = "";
		int mode;
		int reason;
		int work;
		int mailMode;
		int mailReason;
		int wait;
		int block;
		long since = System.currentTimeMillis();

		Agent(String id)
		{
			this.id = id;
		}
	}

	private static class Device
	{
		int fwdMode;
		String fwdDn = "";
		int dnd;
		int mw;
	}

	private static class Record
	{
		int ciod;
		int cp;
		int sq;
		String tel;
	}

	//////////////////////////////////////////////////////////////////////////
	// Services
	//////////////////////////////////////////////////////////////////////////

	private byte[] serve(Session s, byte[] frame)
	{
		int func = frame[3];
		int svc = frame[4] & 0xFF;
		In m = new In(frame);
		Out r = new Out(0xA2, func, svc);
		String key = "" + (char) func + svc;

		if (key.equals("E70"))
		{
			// open: the fetch value rides in header bytes 6-7
			int fetch = ByteBuffer.wrap(frame, 6, 2).getShort();
			m.c();
			m.c();
			s.device = m.str();
			s.devices.add(s.device);
			s.gate = ++nextGate;
			sessions.add(s);
			return r.i(1).i(s.gate).s(fetch).frame();
		}

		err = 0;
		int first = m.i();		// the gate, or the error code for E50
		int inv = m.s();
		int result = 1;
		Conn k;
		Agent a;
		switch (key)
		{
		// sessions
		case "E30":
			s.closing = true;
			sessions.remove(s);
			break;
		case "E40":
			s.device = m.str();
			break;
		case "E10":
			m.c();
			m.c();
			result = s.devices.add(m.str()) ? 1 : ctmpJdef.ctmpAlreadyAdded;
			break;
		case "E80":
			result = s.devices.remove(m.str()) ? 1 : ctmpJdef.ctmpNotMemberDn;
			break;
		case "E50":
			String name = errName(first);
			if (name == null)
			{
				result = ctmpJdef.ctmpUnknownErrCode;
				break;
			}
			return r.i(1).s(inv).blk(name).frame();
		case "E120":
		case "E140":
			Call c = calls.get(m.i());
			String info = m.blk();
			if (c == null)
				result = ctmpJdef.ctmpInvCallIdentifier;
			else if (svc == 120)
				c.uei = info;
			else
				c.ci = info;
			break;
		case "E130":
			List<Call> waiting = unanswered(String.valueOf(m.i()));
			long oldest = waiting.isEmpty() ? System.currentTimeMillis() : waiting.get(0).start;
			return r.i(1).s(inv).i(seconds(oldest)).s(waiting.size()).frame();

		// calls
		case "A101":
			String from = m.str(), to = m.str(), uui = m.str();
			m.str();
			m.str();
			String uei = m.blk(), ci = m.blk();
			byte[] priv = m.remaining() > 1 ? m.priv() : new byte[3];
			int mode = m.c();
			c = makeCall(from, to, uui, uei, ci);
			r.i(1).s(inv).i(c.id).str(from);
			if (mode != 0)
				r.raw(priv);
			return r.frame();
		case "A20":
			if ((k = conn(m)) == null)
				break;
			k.state = ctmpJdef.ctmpES_Connect;
			String caller = k.call.conns.get(0).dev;
			callEvent(ctmpJdef.ctmpEK_Established, k.call, k.call.devices(), ctmpJdef.ctmpEC_NewCall,
					new Out().party(k.dev).party(caller).party(k.dev).c(ctmpJdef.ctmpV_CallingDevice));
			break;
		case "A40":
			if ((k = conn(m)) == null)
				break;
			clear(k);
			break;
		case "A90":
			if ((k = conn(m)) == null)
				break;
			hold(k);
			break;
		case "A120":
			if ((k = conn(m)) == null)
				break;
			retrieve(k);
			break;
		case "A10":
		case "A110":
			Conn held = conn(m);
			Conn active = conn(m);
			if (held == null || active == null)
				break;
			if (svc == 10)
				hold(active);
			else
				clear(active);
			retrieve(held);
			break;
		case "A60":
			if ((k = conn(m.i(), m.str())) == null)
				break;
			String dial = m.str();
			m.c();
			uui = m.str();
			m.str();
			m.str();
			uei = m.blk();
			ci = m.blk();
			hold(k);
			return r.i(1).s(inv).i(makeCall(k.dev, dial, uui, uei, ci).id).frame();
		case "A50":
		case "A130":
			held = conn(m);
			active = conn(m);
			if (held == null || active == null)
				break;
			priv = m.remaining() > 0 ? m.priv() : new byte[3];
			c = join(held, active, svc == 130);
			r.i(1).s(inv).i(c.id).str(c.conns.get(0).dev).c(c.conns.size());
			for (Conn j : c.conns)
				r.str(j.dev);
			return r.raw(priv).frame();
		case "A171":
			if ((k = conn(m)) == null)
				break;
			k.call.conns.add(new Conn(k.call, m.str(), ctmpJdef.ctmpES_Connect));
			return r.i(1).s(inv).i(k.call.id).frame();
		case "A172":
			if ((k = conn(m)) == null)
				break;
			k.dev = m.str();
			return r.i(1).s(inv).i(k.call.id).frame();
		case "A81":
		case "A82":
		case "A83":
			if ((k = conn(m)) == null)
				break;
			divert(k, m.str());
			break;
		case "A160":
			conn(m.i(), m.str());
			break;

		// monitoring
		case "B30":
		case "B40":
			s.monitor = svc == 30;
			break;
		case "B70":
			return r.i(1).s(inv).c(s.monitor ? 1 : 0).frame();

		// agents
		case "A221":
			String dn = m.str();
			mode = m.c();
			if (mode > ctmpJdef.ctmpV_AgentAfterCallWork)
			{
				result = ctmpJdef.ctmpInvAgentMode;
				break;
			}
			a = agents.computeIfAbsent(m.str(), Agent::new);
			a.dn = dn;
			a.mode = mode;
			a.data = m.str();
			a.group = m.str();
			a.reason = m.c();
			a.work = m.c();
			a.since = System.currentTimeMillis();
			Out tail = new Out().str(a.id).str(a.group);
			if (mode <= ctmpJdef.ctmpV_AgentLogout)
				tail.str(a.data);
			tail.s(0).c(mode).c(a.work);
			if (mode != ctmpJdef.ctmpV_AgentLogin)
				tail.c(a.reason);
			deviceEvent(ctmpJdef.ctmpEK_LoggedOn + mode, dn, tail);
			break;
		case "A201":
			a = agentAt(m.str());
			if (a == null)
			{
				result = ctmpJdef.ctmpAgentIdNotFound;
				break;
			}
			return r.i(1).s(inv).c(0).c(a.mode).str(a.id).c(a.reason).c(0).frame();
		case "A220":
			m.str();
			mode = m.c();
			a = agents.computeIfAbsent(m.str(), Agent::new);
			a.mailMode = mode;
			a.group = m.str();
			a.part = m.str();
			a.mailReason = m.c();
			break;
		case "A200":
			if ((a = agents.get(m.str())) == null)
			{
				result = ctmpJdef.ctmpAgentIdNotFound;
				break;
			}
			return r.i(1).s(inv).s(a.mailMode).c(a.mailReason).frame();
		case "E110":
			m.i();
			a = agentAt(String.valueOf(m.i()));
			if (a == null)
			{
				result = ctmpJdef.ctmpAgentIdNotFound;
				break;
			}
			return r.i(1).s(inv).i(num(a.id)).c(0xC9 + a.mode).i(num(a.dn)).c(a.wait).c(a.block)
					.s(seconds(a.since)).c(a.work).frame();
		case "E90":
		case "E204":
			a = agents.get(String.valueOf(svc == 90 ? m.i() : m.s()));
			if (a == null)
				result = ctmpJdef.ctmpAgentIdNotFound;
			else if (svc == 90)
				a.wait = m.c();
			else
				a.block = 1;
			break;
		case "E91":
			int group = m.s();
			m.s();
			int max = m.s();
			Out list = new Out();
			int n = 0;
			for (Agent g : agents.values())
				if (num(g.group) == group && g.mode == ctmpJdef.ctmpV_AgentReady && n < max)
				{
					list.i(num(g.id)).i(num(g.dn)).c(g.wait).s(seconds(g.since));
					n++;
				}
			return r.i(1).s(0).s(n).raw(list.bytes()).frame();
		case "E203":
			group = m.s();
			list = new Out();
			n = 0;
			for (Agent g : agents.values())
				if (num(g.group) == group)
				{
					list.i(group).i(num(g.part)).i(num(g.id)).c(g.mode).c(g.mailMode).i(seconds(g.since));
					n++;
				}
			return r.i(1).s(0).s(n).raw(list.bytes()).frame();

		// device features
		case "A222":
		case "A223":
		case "A224":
			dn = m.str();
			Device d = features.computeIfAbsent(dn, x -> new Device());
			if (svc == 222)
			{
				d.fwdMode = m.c();
				m.c();
				d.fwdDn = m.str();
				deviceEvent(ctmpJdef.ctmpEK_Forwarding, dn, new Out().c(d.fwdMode).str(d.fwdDn));
			}
			else if (svc == 223)
				deviceEvent(ctmpJdef.ctmpEK_DoNotDisturb, dn, new Out().c(d.dnd = m.c()));
			else
				deviceEvent(ctmpJdef.ctmpEK_MessageWaiting, dn, new Out().str(dn).c(d.mw = m.c()));
			break;
		case "A202":
		case "A203":
		case "A204":
			d = features.computeIfAbsent(m.str(), x -> new Device());
			r.i(1).s(inv);
			if (svc == 202)
				return r.s(d.fwdMode).str(d.fwdDn).frame();
			return r.c(svc == 203 ? d.dnd : d.mw).frame();

		// campaigns
		case "E201":
			Record rec = new Record();
			rec.ciod = m.i();
			rec.cp = m.i();
			rec.sq = m.i();
			m.fixed(250);		// customer keys, name and the seven custom fields
			rec.tel = m.fixed(20);
			if (rec.sq == 0)
				rec.sq = maxSeq(rec.cp) + 1;
			records.add(rec);
			return r.i(1).s(inv).i(rec.ciod).i(rec.cp).i(rec.sq).i(1).frame();
		case "E200":
			int ciod = m.i();
			Map<Integer, Integer> counts = new LinkedHashMap<>();
			for (Record x : records)
				if (x.ciod == ciod)
					counts.merge(x.cp, 1, Integer::sum);
			if (counts.isEmpty())
			{
				result = ctmpJdef.ctmpObjectNotKnown;		// no record was ever inserted under the ciod
				break;
			}
			list = new Out();
			n = 0;
			for (Map.Entry<Integer, Integer> e : counts.entrySet())
			{
				list.i(e.getKey()).i(svcCodes.getOrDefault(e.getKey(), 0)).i(e.getValue());
				n += e.getValue();
			}
			return r.i(1).s(inv).i(n).s(counts.size()).raw(list.bytes()).frame();
		case "E202":
			return r.i(1).s(inv).i(1).frame();
		case "E245":
			int cp = m.i();
			m.i();
			m.c();
			svcCodes.put(cp, m.i());
			return r.i(1).s(inv).i(1).frame();
		case "E246":
			ciod = m.i();
			cp = m.i();
			return r.i(1).s(inv).i(1).i(ciod).i(cp).i(maxSeq(cp)).frame();
		case "E247":
			cp = m.i();
			boolean added = blackList.computeIfAbsent(cp, x -> new LinkedHashSet<>()).add(m.fixed(30));
			return r.i(1).s(inv).i(added ? 1 : ctmpJdef.ctmpAlreadyAdded).frame();
		case "E248":
			cp = m.i();
			int sq = m.i();
			a = agents.get(String.valueOf(m.i()));
			rec = null;
			for (Record x : records)
				if (x.cp == cp && x.sq == sq)
					rec = x;
			if (rec == null)
				result = ctmpJdef.ctmpObjectNotKnown;
			else if (a == null)
				result = ctmpJdef.ctmpAgentIdNotFound;
			else
				makeCall(a.dn, rec.tel, "", "", "");
			return r.i(1).s(inv).i(result).frame();

		default:
			result = ctmpJdef.ctmpUnsupProc;
		}
		if (err != 0)
			result = err;
		return r.i(result).s(inv).frame();
	}

	/** The name of the ctmpJdef constant, from 1000 up, that holds the code. */
	private static String errName(int code)
	{
		if (code < 1000)
			return null;
		try
		{
			for (Field f : ctmpJdef.class.getFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class && f.getInt(null) == code)
					return f.getName();
		}
		catch (IllegalAccessException e)
		{
		}
		return null;
	}

	/** The connection a request names, or null with err set to why. */
	private Conn conn(int callID, String dev)
	{
		Call c = calls.get(callID);
		if (c == null)
		{
			err = ctmpJdef.ctmpInvCallIdentifier;
			return null;
		}
		for (Conn k : c.conns)
			if (k.dev.equals(dev))
				return k;
		err = ctmpJdef.ctmpInvConnIdentifier;
		return null;
	}

	/** Reads a connection: call ID, device, device ID type. */
	private Conn conn(In m)
	{
		Conn k = conn(m.i(), m.str());
		m.c();
		return k;
	}

	/** The calls ringing at the device, oldest first. */
	private List<Call> unanswered(String dn)
	{
		List<Call> list = new ArrayList<>();
		for (Call c : calls.values())
			if (c.state(dn) == ctmpJdef.ctmpES_Altering)
				list.add(c);
		return list;
	}

	private Agent agentAt(String dn)
	{
		for (Agent a : agents.values())
			if (a.dn.equals(dn))
				return a;
		return null;
	}

	private int maxSeq(int cp)
	{
		int max = 0;
		for (Record x : records)
			if (x.cp == cp)
				max = Math.max(max, x.sq);
		return max;
	}

	private static int num(String s)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	private static int seconds(long since)
	{
		return (int) ((System.currentTimeMillis() - since) / 1000);
	}

	//////////////////////////////////////////////////////////////////////////
	// Call actions and the events they cause
	//////////////////////////////////////////////////////////////////////////

	private Call makeCall(String from, String to, String uui, String uei, String ci)
	{
		Call c = new Call(++nextCall, uui, uei, ci);
		c.conns.add(new Conn(c, from, ctmpJdef.ctmpES_Connect));
		c.conns.add(new Conn(c, to, ctmpJdef.ctmpES_Altering));
		calls.put(c.id, c);
		callEvent(ctmpJdef.ctmpEK_Originated, c, List.of(from), ctmpJdef.ctmpEC_MakeCall,
				new Out().party(from).party(to).party(from));
		callEvent(ctmpJdef.ctmpEK_Delivered, c, List.of(to), ctmpJdef.ctmpEC_NewCall,
				new Out().party(from).party(to).party(to).party(from).c(ctmpJdef.ctmpV_AlertingDevice)
						.i(num(to)).c(unanswered(to).size()).c(0).i(0).blk(c.uei).blk(c.ci));
		return c;
	}

	/** The connection leaves its call; a call with fewer than two connections left ends. */
	private void clear(Conn k)
	{
		Call c = k.call;
		List<String> to = c.devices();
		c.conns.remove(k);
		if (c.conns.size() < 2)
		{
			c.conns.clear();
			calls.remove(c.id);
		}
		callEvent(ctmpJdef.ctmpEK_ConnectionCleared, c, to, ctmpJdef.ctmpEC_NormalClearing,
				new Out().party(k.dev).blk(c.uei).blk(c.ci));
	}

	private void hold(Conn k)
	{
		k.state = ctmpJdef.ctmpES_Hold;
		callEvent(ctmpJdef.ctmpEK_Held, k.call, k.call.devices(), 0, new Out().party(k.dev));
	}

	private void retrieve(Conn k)
	{
		k.state = ctmpJdef.ctmpES_Connect;
		callEvent(ctmpJdef.ctmpEK_Retrieved, k.call, k.call.devices(), 0, new Out().party(k.dev));
	}

	/**
	 * Joins the held and the active call into a new call. The held connection's device stays on
	 * it for a conference and leaves it for a transfer.
	 */
	private Call join(Conn held, Conn active, boolean transfer)
	{
		Call h = held.call, a = active.call;
		Call c = new Call(++nextCall, h.uui, h.uei, h.ci);
		for (Call old : new Call[] { h, a })
		{
			calls.remove(old.id);
			for (Conn k : old.conns)
				if (!k.dev.equals(held.dev) || (k == held && !transfer))
				{
					k.call = c;
					c.conns.add(k);
				}
		}
		held.state = ctmpJdef.ctmpES_Connect;
		calls.put(c.id, c);
		List<String> list = c.devices();
		String third = list.get(list.size() - 1);
		String[] cl = Arrays.copyOf(list.toArray(new String[0]), 3);
		Out tail = new Out().i(h.id).i(a.id).party(held.dev).party(third).str(cl[0]).str(cl[1]);
		if (transfer)
		{
			list.add(held.dev);
			callEvent(ctmpJdef.ctmpEK_Transferred, c, list, ctmpJdef.ctmpEC_Transfer, tail.blk(c.uei).blk(c.ci));
		}
		else
			callEvent(ctmpJdef.ctmpEK_Confernced, c, list, ctmpJdef.ctmpEC_KeyConference,
					tail.str(cl[2]).blk(c.uei).blk(c.ci));
		return c;
	}

	/** The connection moves to another device: deflect, direct and pickup. */
	private void divert(Conn k, String dev)
	{
		List<String> to = k.call.devices();
		to.add(dev);
		String old = k.dev;
		k.dev = dev;
		callEvent(ctmpJdef.ctmpEK_Diverted, k.call, to, ctmpJdef.ctmpEC_Redirected,
				new Out().party(old).party(dev).blk(k.call.uei).blk(k.call.ci));
	}

	/** Sends a call event to each monitoring session whose device is one of to. */
	private void callEvent(int kind, Call c, Collection<String> to, int cause, Out tail)
	{
		for (Session s : sessions)
			if (s.monitor && to.contains(s.device))
				s.send(event(kind, s).str(c.uui).i(c.id).i(c.state(s.device)).i(cause).raw(tail.bytes()).frame());
	}

	/** Sends an agent or feature event to each monitoring session of the device. */
	private void deviceEvent(int kind, String dn, Out tail)
	{
		for (Session s : sessions)
			if (s.monitor && s.device.equals(dn))
				s.send(event(kind, s).raw(tail.bytes()).frame());
	}

	/** Event frame up to the monitor party and ID: the header is the time stamp, gate, server ID, PBX type and call kind. */
	private static Out event(int kind, Session s)
	{
		ZonedDateTime t = ZonedDateTime.now();
		return new Out(0xA1, 71, kind).s(t.getYear()).c(t.getMonthValue()).c(t.getDayOfMonth()).c(t.getHour())
				.c(t.getMinute()).c(t.getSecond()).s(t.getNano() / 1000000).s(t.getOffset().getTotalSeconds() / 60)
				.i((int) t.toEpochSecond()).i(s.gate).c(1).c(0).c(0).str(s.device).i(s.gate);
	}

	//////////////////////////////////////////////////////////////////////////
	// Wire
	//////////////////////////////////////////////////////////////////////////

	/** Reads a request body from byte 8, big-endian as ctmpJsock writes it. */
	private static class In
	{
		final ByteBuffer b;

		In(byte[] frame)
		{
			b = ByteBuffer.wrap(frame);
			b.position(8);
		}

		int i()
		{
			return b.getInt();
		}

		int s()
		{
			return b.getShort();
		}

		int c()
		{
			return b.get() & 0xFF;
		}

		int remaining()
		{
			return b.remaining();
		}

		String str()
		{
			return fixed(c());
		}

		String fixed(int n)
		{
			byte[] t = new byte[n];
			b.get(t);
			return new String(t).trim();
		}

		/** A short length, then that many bytes (UEI, CI). */
		String blk()
		{
			return fixed(s());
		}

		/** The private-data block as it came: vendor, short length, data. */
		byte[] priv()
		{
			int from = b.position();
			str();
			fixed(s());
			return Arrays.copyOfRange(b.array(), from, b.position());
		}
	}

	/** Builds a frame: its header, then big-endian fields; a string is a length byte and its bytes. */
	private static class Out
	{
		final ByteArrayOutputStream bo = new ByteArrayOutputStream();

		Out()
		{
		}

		Out(int head, int func, int svc)
		{
			c(head).s(0).c(func).c(svc).c(0).s(0);
		}

		Out c(int v)
		{
			bo.write(v);
			return this;
		}

		Out s(int v)
		{
			return c(v >> 8).c(v);
		}

		Out i(int v)
		{
			return s(v >> 16).s(v);
		}

		Out raw(byte[] v)
		{
			bo.write(v, 0, v.length);
			return this;
		}

		Out str(String v)
		{
			byte[] t = v == null ? new byte[0] : v.getBytes();
			return c(t.length).raw(t);
		}

		/** A party: length byte L, the type (1, a device ID), then L - 1 text bytes. */
		Out party(String v)
		{
			byte[] t = v.getBytes();
			return c(t.length + 1).c(1).raw(t);
		}

		Out blk(String v)
		{
			byte[] t = v.getBytes();
			return s(t.length).raw(t);
		}

		byte[] bytes()
		{
			return bo.toByteArray();
		}

		/** The frame, with the length less 3 in bytes 1-2. */
		byte[] frame()
		{
			byte[] f = bytes();
			f[1] = (byte) ((f.length - 3) >> 8);
			f[2] = (byte) (f.length - 3);
			return f;
		}
	}
}
