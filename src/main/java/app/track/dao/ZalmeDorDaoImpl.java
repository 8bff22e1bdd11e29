package app.track.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;
import androidx.room.m_2;
import androidx.room.n_2;

import com.valdavo.timelist.db.entry.ZalmeDor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZalmeDorDaoImpl implements ZalmeDorDao {
    private final RoomDatabase database;
    private final n_2<ZalmeDor> insertionAdapter;
    private final m_2<ZalmeDor> deletionAdapter;
    private final m_2<ZalmeDor> updateAdapter;

    public ZalmeDorDaoImpl(RoomDatabase db) {
        this.database = db;
        // Binding positions 1 to 10 follow the column order written in the INSERT text. Adding,
        // removing or moving a column means changing both together.
        this.insertionAdapter = new n_2<ZalmeDor>(db) {
            @Override
            public String d() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `ZalmeDor` (`cdId`,`title`,`desc`,`date`,`uid`,`pid`,`createTime`,`sv`,`svTimestamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(h4.h_2 stmt, ZalmeDor value) {
                // Null fields go through j1; non-null strings bind with F and longs with z0.
                if (value.getCdId() == null) {
                    stmt.j1(1);
                } else {
                    stmt.F(1, value.getCdId());
                }
                if (value.getTitle() == null) {
                    stmt.j1(2);
                } else {
                    stmt.F(2, value.getTitle());
                }
                if (value.getDesc() == null) {
                    stmt.j1(3);
                } else {
                    stmt.F(3, value.getDesc());
                }
                // date is bound without a null branch, matching the primitive long it is read back
                // as.
                stmt.z0(4, value.getDate());
                if (value.getUid() == null) {
                    stmt.j1(5);
                } else {
                    stmt.F(5, value.getUid());
                }
                if (value.getPid() == null) {
                    stmt.j1(6);
                } else {
                    stmt.F(6, value.getPid());
                }
                if (value.getCreateTime() == null) {
                    stmt.j1(7);
                } else {
                    stmt.z0(7, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    stmt.j1(8);
                } else {
                    stmt.F(8, value.getSv());
                }
                if (value.getSvTimestamp() == null) {
                    stmt.j1(9);
                } else {
                    stmt.z0(9, value.getSvTimestamp());
                }
                if (value.getId() == null) {
                    stmt.j1(10);
                } else {
                    stmt.z0(10, value.getId());
                }
            }
        };
        this.deletionAdapter = new m_2<ZalmeDor>(db) {
            @Override
            public String d() {
                // A null id binds NULL, and `id = NULL` is never true in SQL, so such a call
                // deletes nothing.
                return "DELETE FROM `ZalmeDor` WHERE `id` = ?";
            }

            @Override
            public void g(h4.h_2 stmt, ZalmeDor value) {
                if (value.getId() == null) {
                    stmt.j1(1);
                } else {
                    stmt.z0(1, value.getId());
                }
            }
        };
        this.updateAdapter = new m_2<ZalmeDor>(db) {
            @Override
            public String d() {
                // Eleven parameters: ten SET values plus the WHERE key at position 11. id is also
                // written at position 10 with the same value, so the row keeps its key.
                return "UPDATE OR ABORT `ZalmeDor` SET `cdId` = ?,`title` = ?,`desc` = ?,`date` = ?,`uid` = ?,`pid` = ?,`createTime` = ?,`sv` = ?,`svTimestamp` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void g(h4.h_2 stmt, ZalmeDor value) {
                if (value.getCdId() == null) {
                    stmt.j1(1);
                } else {
                    stmt.F(1, value.getCdId());
                }
                if (value.getTitle() == null) {
                    stmt.j1(2);
                } else {
                    stmt.F(2, value.getTitle());
                }
                if (value.getDesc() == null) {
                    stmt.j1(3);
                } else {
                    stmt.F(3, value.getDesc());
                }
                stmt.z0(4, value.getDate());
                if (value.getUid() == null) {
                    stmt.j1(5);
                } else {
                    stmt.F(5, value.getUid());
                }
                if (value.getPid() == null) {
                    stmt.j1(6);
                } else {
                    stmt.F(6, value.getPid());
                }
                if (value.getCreateTime() == null) {
                    stmt.j1(7);
                } else {
                    stmt.z0(7, value.getCreateTime());
                }
                if (value.getSv() == null) {
                    stmt.j1(8);
                } else {
                    stmt.F(8, value.getSv());
                }
                if (value.getSvTimestamp() == null) {
                    stmt.j1(9);
                } else {
                    stmt.z0(9, value.getSvTimestamp());
                }
                if (value.getId() == null) {
                    stmt.j1(10);
                } else {
                    stmt.z0(10, value.getId());
                }
                // Position 11 selects the row. A null id binds NULL, which matches no row, so the
                // update changes nothing.
                if (value.getId() == null) {
                    stmt.j1(11);
                } else {
                    stmt.z0(11, value.getId());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<ZalmeDor> zalmeDorList) {
        database.d();
        database.e();
        try {
            insertionAdapter.h(zalmeDorList);
            database.I();
        } finally {
            database.k();
        }
    }

    @Override
    public void updateSv(final List<String> ids, final String sv) {
        database.d();
        // The SQL is built per call because the IN list needs one placeholder per id; g_2.a
        // appends ids.size() of them.
        StringBuilder builder = e4.g_2.c();
        builder.append("update ZalmeDor set sv = ");
        builder.append("?");
        builder.append(" where cdId in (");
        e4.g_2.a(builder, ids.size());
        String sql = builder.append(")").toString();
        // The statement is compiled and bound before e is called; only the b0 execution runs
        // between e and k.
        h4.h_2 statement = database.h(sql);
        if (sv == null) {
            statement.j1(1);
        } else {
            statement.F(1, sv);
        }
        // sv takes position 1, so ids start at 2. With three ids, they bind at positions 2, 3 and
        // 4. A null id binds NULL, which no cdId matches.
        int index = 2;
        for (String id : ids) {
            if (id == null) {
                statement.j1(index);
            } else {
                statement.F(index, id);
            }
            index++;
        }
        database.e();
        try {
            statement.b0();
            database.I();
        } finally {
            database.k();
        }
    }

    @Override
    public void update(final ZalmeDor zalmeDor) {
        database.d();
        database.e();
        try {
            updateAdapter.h(zalmeDor);
            database.I();
        } finally {
            database.k();
        }
    }

    @Override
    public void delete(final ZalmeDor zalmeDor) {
        database.d();
        database.e();
        try {
            deletionAdapter.h(zalmeDor);
            database.I();
        } finally {
            database.k();
        }
    }

    @Override
    public ZalmeDor findById(final String uid, final String pid, final long id) {
        final String sql = "select * from ZalmeDor where uid = ? and pid = ? and id = ?";
        // The 3 passed to k0_2.d must equal the placeholder count in sql.
        final k0_2 statement = k0_2.d(sql, 3);
        // A null uid or pid binds NULL. Since `uid = NULL` is never true, the method then always
        // returns null.
        if (uid == null) {
            statement.j1(1);
        } else {
            statement.F(1, uid);
        }
        if (pid == null) {
            statement.j1(2);
        } else {
            statement.F(2, pid);
        }
        statement.z0(3, id);
        database.d();
        ZalmeDor zalmeDor = null;
        Cursor c = e4.c_2.d(database, statement, false, null);
        try {
            // Column indices are resolved by name rather than assumed from select *, so a change
            // in column order does not break the reads.
            int cdIdIndex = e4.b_2.e(c, "cdId");
            int titleIndex = e4.b_2.e(c, "title");
            int descIndex = e4.b_2.e(c, "desc");
            int dateIndex = e4.b_2.e(c, "date");
            int uidIndex = e4.b_2.e(c, "uid");
            int pidIndex = e4.b_2.e(c, "pid");
            int createTimeIndex = e4.b_2.e(c, "createTime");
            int svIndex = e4.b_2.e(c, "sv");
            int svTimestampIndex = e4.b_2.e(c, "svTimestamp");
            int idIndex = e4.b_2.e(c, "id");
            // Only the first row is read. With no match, zalmeDor stays null and null is
            // returned.
            if (c.moveToFirst()) {
                String cdId;
                if (c.isNull(cdIdIndex)) {
                    cdId = null;
                } else {
                    cdId = c.getString(cdIdIndex);
                }
                String title;
                if (c.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = c.getString(titleIndex);
                }
                String desc;
                if (c.isNull(descIndex)) {
                    desc = null;
                } else {
                    desc = c.getString(descIndex);
                }
                long dateValue = c.getLong(dateIndex);
                String uidValue;
                if (c.isNull(uidIndex)) {
                    uidValue = null;
                } else {
                    uidValue = c.getString(uidIndex);
                }
                String pidValue;
                if (c.isNull(pidIndex)) {
                    pidValue = null;
                } else {
                    pidValue = c.getString(pidIndex);
                }
                Long createTimeValue;
                if (c.isNull(createTimeIndex)) {
                    createTimeValue = null;
                } else {
                    createTimeValue = c.getLong(createTimeIndex);
                }
                String svValue;
                if (c.isNull(svIndex)) {
                    svValue = null;
                } else {
                    svValue = c.getString(svIndex);
                }
                Long svTimestampValue;
                if (c.isNull(svTimestampIndex)) {
                    svTimestampValue = null;
                } else {
                    svTimestampValue = c.getLong(svTimestampIndex);
                }
                Long idValue;
                if (c.isNull(idIndex)) {
                    idValue = null;
                } else {
                    idValue = c.getLong(idIndex);
                }
                zalmeDor = new ZalmeDor(cdId, title, desc, dateValue, uidValue, pidValue,
                        createTimeValue, svValue, svTimestampValue, idValue);
            }
        } finally {
            // The cursor and the statement are released on every path, including when a getter
            // throws.
            c.close();
            statement.x();
        }
        return zalmeDor;
    }

    @Override
    public List<ZalmeDor> findByUidAndPid(final String uid, final String pid) {
        // Rows come back newest date first; rows with equal dates come back in no guaranteed
        // order.
        final String sql = "select * from ZalmeDor where uid = ? and pid = ? order by date desc;";
        final k0_2 statement = k0_2.d(sql, 2);
        if (uid == null) {
            statement.j1(1);
        } else {
            statement.F(1, uid);
        }
        if (pid == null) {
            statement.j1(2);
        } else {
            statement.F(2, pid);
        }
        database.d();
        Cursor c = e4.c_2.d(database, statement, false, null);
        try {
            int cdIdIndex = e4.b_2.e(c, "cdId");
            int titleIndex = e4.b_2.e(c, "title");
            int descIndex = e4.b_2.e(c, "desc");
            int dateIndex = e4.b_2.e(c, "date");
            int uidIndex = e4.b_2.e(c, "uid");
            int pidIndex = e4.b_2.e(c, "pid");
            int createTimeIndex = e4.b_2.e(c, "createTime");
            int svIndex = e4.b_2.e(c, "sv");
            int svTimestampIndex = e4.b_2.e(c, "svTimestamp");
            int idIndex = e4.b_2.e(c, "id");
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            List<ZalmeDor> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String cdId;
                if (c.isNull(cdIdIndex)) {
                    cdId = null;
                } else {
                    cdId = c.getString(cdIdIndex);
                }
                String title;
                if (c.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = c.getString(titleIndex);
                }
                String desc;
                if (c.isNull(descIndex)) {
                    desc = null;
                } else {
                    desc = c.getString(descIndex);
                }
                long dateValue = c.getLong(dateIndex);
                String uidValue;
                if (c.isNull(uidIndex)) {
                    uidValue = null;
                } else {
                    uidValue = c.getString(uidIndex);
                }
                String pidValue;
                if (c.isNull(pidIndex)) {
                    pidValue = null;
                } else {
                    pidValue = c.getString(pidIndex);
                }
                Long createTimeValue;
                if (c.isNull(createTimeIndex)) {
                    createTimeValue = null;
                } else {
                    createTimeValue = c.getLong(createTimeIndex);
                }
                String svValue;
                if (c.isNull(svIndex)) {
                    svValue = null;
                } else {
                    svValue = c.getString(svIndex);
                }
                Long svTimestampValue;
                if (c.isNull(svTimestampIndex)) {
                    svTimestampValue = null;
                } else {
                    svTimestampValue = c.getLong(svTimestampIndex);
                }
                Long idValue;
                if (c.isNull(idIndex)) {
                    idValue = null;
                } else {
                    idValue = c.getLong(idIndex);
                }
                result.add(new ZalmeDor(cdId, title, desc, dateValue, uidValue, pidValue,
                        createTimeValue, svValue, svTimestampValue, idValue));
            }
            return result;
        } finally {
            c.close();
            statement.x();
        }
    }

    @Override
    public void insert(final ZalmeDor zalmeDor) {
        database.d();
        database.e();
        try {
            // i inserts a single row, where insertAll uses h for a list.
            insertionAdapter.i(zalmeDor);
            database.I();
        } finally {
            database.k();
        }
    }

    @Override
    public List<ZalmeDor> findByUidAndIds(final String uid, final List<String> ids) {
        StringBuilder builder = e4.g_2.c();
        builder.append("select * from ZalmeDor where uid=");
        builder.append("?");
        builder.append(" and cdId in (");
        final int size = ids.size();
        e4.g_2.a(builder, size);
        // SQLite sorts NULL below every other value, so rows with a null createTime come last
        // under desc.
        builder.append(") order by createTime desc");
        final String sql = builder.toString();
        // The argument count is 1 + size. With two ids, uid binds at 1 and the ids at 2 and 3.
        final k0_2 statement = k0_2.d(sql, 1 + size);
        if (uid == null) {
            statement.j1(1);
        } else {
            statement.F(1, uid);
        }
        int argIndex = 2;
        for (String id : ids) {
            if (id == null) {
                statement.j1(argIndex);
            } else {
                statement.F(argIndex, id);
            }
            argIndex++;
        }
        database.d();
        Cursor c = e4.c_2.d(database, statement, false, null);
        try {
            int cdIdIndex = e4.b_2.e(c, "cdId");
            int titleIndex = e4.b_2.e(c, "title");
            int descIndex = e4.b_2.e(c, "desc");
            int dateIndex = e4.b_2.e(c, "date");
            int uidIndex = e4.b_2.e(c, "uid");
            int pidIndex = e4.b_2.e(c, "pid");
            int createTimeIndex = e4.b_2.e(c, "createTime");
            int svIndex = e4.b_2.e(c, "sv");
            int svTimestampIndex = e4.b_2.e(c, "svTimestamp");
            int idIndex = e4.b_2.e(c, "id");
            List<ZalmeDor> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String cdId;
                if (c.isNull(cdIdIndex)) {
                    cdId = null;
                } else {
                    cdId = c.getString(cdIdIndex);
                }
                String title;
                if (c.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = c.getString(titleIndex);
                }
                String desc;
                if (c.isNull(descIndex)) {
                    desc = null;
                } else {
                    desc = c.getString(descIndex);
                }
                long dateValue = c.getLong(dateIndex);
                String uidValue;
                if (c.isNull(uidIndex)) {
                    uidValue = null;
                } else {
                    uidValue = c.getString(uidIndex);
                }
                String pidValue;
                if (c.isNull(pidIndex)) {
                    pidValue = null;
                } else {
                    pidValue = c.getString(pidIndex);
                }
                Long createTimeValue;
                if (c.isNull(createTimeIndex)) {
                    createTimeValue = null;
                } else {
                    createTimeValue = c.getLong(createTimeIndex);
                }
                String svValue;
                if (c.isNull(svIndex)) {
                    svValue = null;
                } else {
                    svValue = c.getString(svIndex);
                }
                Long svTimestampValue;
                if (c.isNull(svTimestampIndex)) {
                    svTimestampValue = null;
                } else {
                    svTimestampValue = c.getLong(svTimestampIndex);
                }
                Long idValue;
                if (c.isNull(idIndex)) {
                    idValue = null;
                } else {
                    idValue = c.getLong(idIndex);
                }
                result.add(new ZalmeDor(cdId, title, desc, dateValue, uidValue, pidValue,
                        createTimeValue, svValue, svTimestampValue, idValue));
            }
            return result;
        } finally {
            c.close();
            statement.x();
        }
    }
}
