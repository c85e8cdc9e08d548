package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The red packet wallet (RedPackService, under the pocket API URL): the SMS code and the payment
 * password, the balance and its top-ups, group and one-to-one packets sent, grabbed, opened and
 * listed, and the users a chat room's exclusive packet can be sent to (api/mobile getUserListForHb).
 * A one-to-one packet names its receiver by user name or, sent from a chat, by IM account. The
 * password arrives hashed by the app and is kept and compared as it comes. Error codes are the
 * ones the send screens handle: 90102 no password set, 90104 wrong password, 90103 frozen after
 * three wrong ones, 90106 balance too low (with the balance).
 */
final class RedPackEndpoints implements StandInServer.Area {

    /** What each wallet holds when it is first used. */
    static final BigDecimal OPENING_BALANCE = new BigDecimal("200.00");
    static final int WRONG_PASSWORDS_TO_FREEZE = 3;

    static final class Wallet {
        BigDecimal balance = OPENING_BALANCE;
        String pwd;
        int wrongPwds;
        String captcha;
        /** What was put in (amount, date): the opening balance, when the wallet is first used. */
        final List<JSONObject> topUps = new ArrayList<>();

        Wallet() {
            JSONObject topUp = new JSONObject();
            topUp.put("amount", OPENING_BALANCE.toPlainString());
            topUp.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            topUps.add(topUp);
        }
    }

    static final class Envelope {
        String sn;
        String sender;
        long seq;
        String date;
        /** When it was sent and when its last share was taken, in milliseconds. */
        long sentAt;
        long takenAt;
        String groupId;
        String groupName;
        String target;
        String slogan;
        BigDecimal amount;
        int num;
        final List<BigDecimal> shares = new ArrayList<>();
        final List<JSONObject> received = new ArrayList<>();
    }

    final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    final Map<String, Envelope> envelopes = new ConcurrentHashMap<>();
    private final AtomicLong nextSn = new AtomicLong(1);
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        // Each stand-in server starts with fresh wallets and no packets.
        wallets.clear();
        envelopes.clear();
        nextSn.set(1);
        server.on("captcha/send", request -> {
            Wallet wallet = wallet(request.param("username"));
            wallet.captcha = String.format(Locale.US, "%06d", ThreadLocalRandom.current().nextInt(1000000));
            // The SMS goes to the account's mobile; it can't be sent here, so it is kept as sent.
            BackendData.Account account = server.data().find(request.param("username"));
            if (account != null) {
                server.data().smsCodes.put(account.mobile, wallet.captcha);
            }
            return ok(null);
        });
        server.on("captcha/check", request -> checkCaptcha(request.param("username"), request.param("captcha"))
                ? ok(null) : fail("90101", "wrong code"));
        server.on("account/set-password", request -> {
            String username = request.param("username");
            if (!checkCaptcha(username, request.param("captcha"))) {
                return fail("90101", "wrong code");
            }
            String pwd = request.param("pwd");
            if (pwd == null || pwd.isEmpty()) {
                return fail("1", "password required");
            }
            Wallet wallet = wallet(username);
            wallet.pwd = pwd;
            wallet.wrongPwds = 0;
            wallet.captcha = null;
            return ok(null);
        });
        server.on("account/get-amount", request -> {
            Wallet wallet = wallet(request.param("username"));
            JSONObject balance = new JSONObject();
            balance.put("amount", wallet.balance.toPlainString());
            balance.put("hasPwd", wallet.pwd == null ? 0 : 1);
            balance.put("type", 1);
            return ok(balance);
        });
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> "getUserListForHb".equals(request.param("action"))
                ? usersForPacket(request) : others != null ? others.handle(request)
                : fail("404", "no such action: " + request.param("action")));
        server.on("envelop/send", request -> send(request, request.param("group_id"), null));
        server.on("single-envelop/send", request -> send(request, request.param("group_id"), request.param("target")));
        server.on("envelop/grap", request -> grab(request.param("username"), request.param("envelop_sn")));
        server.on("single-envelop/grap", request -> grab(request.param("username"), request.param("envelop_sn")));
        server.on("envelop/open", request -> open(request.param("username"), request.param("envelop_sn")));
        server.on("single-envelop/open", request -> open(request.param("username"), request.param("envelop_sn")));
        server.on("envelop/detail", request -> detail(request.param("username"), request.param("envelop_sn")));
        server.on("single-envelop/detail", request -> detail(request.param("username"), request.param("envelop_sn")));
        server.on("envelop/sended", request -> {
            String username = request.param("username");
            JSONArray list = new JSONArray();
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (Envelope envelope : sorted()) {
                if (envelope.sender.equals(username) && within(envelope.date, request)) {
                    JSONObject item = new JSONObject();
                    item.put("envelop_sn", envelope.sn);
                    item.put("group_name", envelope.groupName);
                    item.put("amount", envelope.amount.toPlainString());
                    item.put("date", envelope.date);
                    item.put("num", String.valueOf(envelope.num));
                    item.put("rcv_num", String.valueOf(envelope.received.size()));
                    item.put("remain_num", String.valueOf(envelope.num - envelope.received.size()));
                    item.put("is_finish", envelope.received.size() >= envelope.num ? "1" : "0");
                    item.put("is_expire", "0");
                    list.add(item);
                    total = total.add(envelope.amount);
                }
            }
            return records(username, list, total, null, request);
        });
        // The wallet's top-ups with their total.
        server.on("envelop/wallet", request -> {
            Wallet wallet = wallet(request.param("username"));
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (JSONObject topUp : wallet.topUps) {
                total = total.add(new BigDecimal(topUp.getString("amount")));
            }
            return records(request.param("username"), new JSONArray(new ArrayList<Object>(wallet.topUps)), total, null, request);
        });
        server.on("envelop/received", request -> {
            String username = request.param("username");
            JSONArray list = new JSONArray();
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            int lucky = 0;
            for (Envelope envelope : sorted()) {
                JSONObject detail = detailOf(envelope, username);
                for (Object row : detail.getJSONArray("list")) {
                    JSONObject item = (JSONObject) row;
                    if (item.getString("username").equals(username) && within(item.getString("date"), request)) {
                        JSONObject record = new JSONObject(item);
                        record.put("envelop_sn", envelope.sn);
                        record.put("sender", envelope.sender);
                        record.put("nickname", detail.getString("nickname"));
                        list.add(record);
                        total = total.add(new BigDecimal(item.getString("amount")));
                        lucky += "1".equals(item.getString("is_lucky")) ? 1 : 0;
                    }
                }
            }
            return records(username, list, total, String.valueOf(lucky), request);
        });
    }

    /** Oldest first, as they were sent. */
    private List<Envelope> sorted() {
        List<Envelope> list = new ArrayList<>(envelopes.values());
        list.sort((a, b) -> Long.compare(a.seq, b.seq));
        return list;
    }

    /** The record screens ask for a year as "from" and "to" dates, "yyyy-MM-dd HH:mm:ss". */
    private static boolean within(String date, StandInServer.Request request) {
        String from = request.param("from");
        String to = request.param("to");
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) < 0);
    }

    /**
     * A page of records with the year's totals the record screen heads its list with: the user's
     * nickname, the amount, the count (and for received ones the best-luck count), the server's
     * year, and next 1 while more pages follow.
     */
    private JSONObject records(String username, JSONArray all, BigDecimal total, String luckyNum,
                               StandInServer.Request request) {
        int page;
        int pageSize;
        try {
            page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
            pageSize = request.param("page_size").isEmpty() ? all.size() : Integer.parseInt(request.param("page_size"));
        } catch (NumberFormatException e) {
            return fail("1", "bad page");
        }
        JSONArray list = new JSONArray();
        int first = Math.max(0, (page - 1) * pageSize);
        for (int i = first; i < all.size() && i < first + pageSize; i++) {
            list.add(all.get(i));
        }
        JSONObject data = new JSONObject();
        BackendData.Account account = server.data().find(username);
        data.put("nickname", account != null ? account.nickname : username);
        data.put("amount", total.toPlainString());
        data.put("num", String.valueOf(all.size()));
        if (luckyNum != null) {
            data.put("lucky_num", luckyNum);
        }
        Date now = new Date();
        data.put("current_year", new SimpleDateFormat("yyyy", Locale.US).format(now));
        data.put("current_time", String.valueOf(now.getTime() / 1000));
        data.put("page", String.valueOf(page));
        data.put("next", first + pageSize < all.size() ? 1 : 0);
        data.put("list", list);
        data.put("count", all.size());
        return ok(data);
    }

    Wallet wallet(String username) {
        return wallets.computeIfAbsent(username == null ? "" : username, name -> new Wallet());
    }

    private boolean checkCaptcha(String username, String captcha) {
        Wallet wallet = wallet(username);
        return wallet.captcha != null && wallet.captcha.equals(captcha);
    }

    private synchronized JSONObject send(StandInServer.Request request, String groupId, String target) {
        String username = request.param("username");
        Wallet wallet = wallet(username);
        if (wallet.pwd == null) {
            return fail("90102", "no payment password");
        }
        if (wallet.wrongPwds >= WRONG_PASSWORDS_TO_FREEZE) {
            return fail("90103", "wallet frozen after wrong passwords");
        }
        if (!wallet.pwd.equals(request.param("pwd"))) {
            wallet.wrongPwds++;
            return wallet.wrongPwds >= WRONG_PASSWORDS_TO_FREEZE
                    ? fail("90103", "wallet frozen after wrong passwords") : fail("90104", "wrong payment password");
        }
        wallet.wrongPwds = 0;
        BigDecimal amount;
        int num;
        try {
            amount = new BigDecimal(request.param("amount")).setScale(2, BigDecimal.ROUND_DOWN);
            num = target != null ? 1 : Integer.parseInt(request.param("num"));
        } catch (RuntimeException e) {
            return fail("1", "bad amount or count");
        }
        if (num < 1 || amount.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(num))) < 0) {
            return fail("1", "bad amount or count");
        }
        if (target != null && (target.isEmpty() || names(target, username))) {
            return fail("1", "bad receiver");
        }
        if (amount.compareTo(wallet.balance) > 0) {
            JSONObject refused = fail("90106", "balance too low");
            JSONObject data = new JSONObject();
            data.put("balance", wallet.balance.toPlainString());
            refused.put("data", data);
            return refused;
        }
        wallet.balance = wallet.balance.subtract(amount);
        Envelope envelope = new Envelope();
        envelope.seq = nextSn.getAndIncrement();
        envelope.sn = "E" + envelope.seq;
        envelope.sender = username;
        envelope.sentAt = System.currentTimeMillis();
        envelope.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(envelope.sentAt));
        envelope.groupId = groupId;
        envelope.groupName = target != null ? request.param("target_nickname") : request.param("group_name");
        envelope.target = target;
        envelope.slogan = request.param("slogan");
        envelope.amount = amount;
        envelope.num = num;
        // Even shares in cents; the cents left over go one each to the first shares.
        long cents = amount.movePointRight(2).longValue();
        for (int i = 0; i < num; i++) {
            long share = cents / num + (i < cents % num ? 1 : 0);
            envelope.shares.add(BigDecimal.valueOf(share, 2));
        }
        envelopes.put(envelope.sn, envelope);
        JSONObject data = new JSONObject();
        data.put("envelop_sn", envelope.sn);
        data.put("slogan", envelope.slogan);
        return ok(data);
    }

    /**
     * Status "1": can be opened; "0": none left or not for this user, with the message the packet
     * screen shows; "2": already opened.
     */
    private synchronized JSONObject grab(String username, String sn) {
        Envelope envelope = envelopes.get(sn);
        if (envelope == null) {
            return fail("1", "no such red packet");
        }
        JSONObject detail = detailOf(envelope, username);
        if (receivedBy(envelope, username) != null) {
            detail.put("status", "2");
        } else if (closedTo(envelope, username)) {
            detail.put("status", "0");
            detail.put("msg", refusal(envelope));
        } else {
            detail.put("status", "1");
        }
        return ok(detail);
    }

    private synchronized JSONObject open(String username, String sn) {
        Envelope envelope = envelopes.get(sn);
        if (envelope == null) {
            return fail("1", "no such red packet");
        }
        if (receivedBy(envelope, username) == null) {
            if (closedTo(envelope, username)) {
                JSONObject detail = detailOf(envelope, username);
                detail.put("status", "0");
                detail.put("msg", refusal(envelope));
                return ok(detail);
            }
            BigDecimal share = envelope.shares.get(envelope.received.size());
            JSONObject item = new JSONObject();
            item.put("username", username);
            BackendData.Account account = server.data().find(username);
            item.put("nickname", account != null ? account.nickname : username);
            item.put("amount", share.toPlainString());
            item.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            envelope.received.add(item);
            envelope.takenAt = System.currentTimeMillis();
            Wallet wallet = wallet(username);
            wallet.balance = wallet.balance.add(share);
        }
        JSONObject detail = detailOf(envelope, username);
        detail.put("status", "2");
        return ok(detail);
    }

    private synchronized JSONObject detail(String username, String sn) {
        Envelope envelope = envelopes.get(sn);
        if (envelope == null) {
            return fail("1", "no such red packet");
        }
        JSONObject detail = detailOf(envelope, username);
        detail.put("status", receivedBy(envelope, username) != null ? "2" : "0");
        return ok(detail);
    }

    /** None left, or a one-to-one packet for someone else. */
    private boolean closedTo(Envelope envelope, String username) {
        return envelope.received.size() >= envelope.num
                || (envelope.target != null && !names(envelope.target, username));
    }

    /** What the packet screens show a user a packet is closed to. */
    private static String refusal(Envelope envelope) {
        return envelope.target != null ? "this red packet is for someone else" : "手慢了，红包派完了";
    }

    /** Whether a receiver named by user name or IM account is this user. */
    private boolean names(String target, String username) {
        BackendData.Account account = server.data().find(username);
        return target.equals(username) || (account != null && target.equals(account.imAccount()));
    }

    /**
     * The users whose nickname or user name holds the words searched, the caller left out, as
     * RedUserInfo: user_name is the IM account the exclusive packet is sent to.
     */
    private JSONObject usersForPacket(StandInServer.Request request) {
        BackendData.Account caller = server.data().byToken(TaskEndpoints.token(request));
        if (caller == null) {
            return fail("-1", "please log in again");
        }
        String words = request.param("name").trim().toLowerCase(Locale.ROOT);
        if (words.isEmpty()) {
            return fail("1", "enter a name");
        }
        JSONArray list = new JSONArray();
        for (BackendData.Account account : server.data().accounts()) {
            if (account != caller && (account.nickname.toLowerCase(Locale.ROOT).contains(words)
                    || account.username.toLowerCase(Locale.ROOT).contains(words))) {
                JSONObject user = new JSONObject();
                user.put("user_name", account.imAccount());
                user.put("user_id", account.userId);
                user.put("nick_name", account.nickname);
                user.put("shop_name", "");
                list.add(user);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return ok(data);
    }

    private static JSONObject receivedBy(Envelope envelope, String username) {
        for (JSONObject item : envelope.received) {
            if (item.getString("username").equals(username)) {
                return item;
            }
        }
        return null;
    }

    private JSONObject detailOf(Envelope envelope, String username) {
        JSONObject detail = new JSONObject();
        BackendData.Account sender = server.data().find(envelope.sender);
        detail.put("username", envelope.sender);
        detail.put("nickname", sender != null ? sender.nickname : envelope.sender);
        detail.put("is_self", envelope.sender.equals(username) ? "1" : "0");
        detail.put("slogan", envelope.slogan);
        detail.put("amount", envelope.amount.toPlainString());
        detail.put("num", String.valueOf(envelope.num));
        detail.put("rcv_num", String.valueOf(envelope.received.size()));
        detail.put("remain_num", envelope.num - envelope.received.size());
        BigDecimal received = BigDecimal.ZERO.setScale(2);
        BigDecimal best = null;
        for (JSONObject item : envelope.received) {
            BigDecimal share = new BigDecimal(item.getString("amount"));
            received = received.add(share);
            best = best == null || share.compareTo(best) > 0 ? share : best;
        }
        detail.put("rcv_amount", received.toPlainString());
        // Packets here don't expire, so none is refunded.
        detail.put("is_expire", "0");
        detail.put("is_return", "0");
        detail.put("return_amount", "0.00");
        detail.put("is_current", 0);
        JSONObject mine = receivedBy(envelope, username);
        detail.put("is_open", mine != null ? "1" : "0");
        detail.put("open_amount", mine != null ? mine.getString("amount") : "");
        JSONArray list = new JSONArray();
        boolean finished = envelope.received.size() >= envelope.num;
        if (finished) {
            // How long its shares lasted, from its sending to its last share taken.
            long seconds = (envelope.takenAt - envelope.sentAt) / 1000;
            detail.put("duration", seconds < 60 ? seconds + " s" : seconds < 3600 ? seconds / 60 + " min"
                    : seconds / 3600 + " h " + seconds % 3600 / 60 + " min");
        }
        for (JSONObject item : envelope.received) {
            JSONObject row = (JSONObject) item.clone();
            row.put("is_lucky", finished && envelope.num > 1
                    && new BigDecimal(item.getString("amount")).compareTo(best) == 0 ? "1" : "0");
            list.add(row);
        }
        detail.put("list", list);
        return detail;
    }
}
