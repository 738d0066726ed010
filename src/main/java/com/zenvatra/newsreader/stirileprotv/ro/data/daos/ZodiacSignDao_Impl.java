/*
 * Keeps the list of zodiac signs, each with a URL, in the `zodiac_sign` table. The sign enum is
 * stored as its constant name in a text column. insert writes a whole list in one transaction,
 * replacing conflicting rows, and clearAll deletes every row. get reads all rows back, turning
 * each stored name into the enum again. The two private switch helpers are the only link between
 * enum values and stored text, so they must list the same names.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ZodiacSignEntity;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.SQLiteStatementUtil;

public final class ZodiacSignDao_Impl implements ZodiacSignDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert; its bind step fills the three placeholders in id, sign, url
   * order.
   */
  private final EntityInsertAdapter<ZodiacSignEntity> __insertAdapterOfZodiacSignEntity;

  public ZodiacSignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfZodiacSignEntity = new EntityInsertAdapter<ZodiacSignEntity>() {
      @Override
      protected String createQuery() {
        // Id 0 becomes NULL and receives a fresh rowid, and a row that breaks a constraint
        // replaces the stored row.
        return "INSERT OR REPLACE INTO `zodiac_sign` (`id`,`zodiacSign`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, ZodiacSignEntity entity) {
        // An id of 0 is what nullif in the INSERT turns into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getZodiacSign() == null) {
          statement.bindNull(2);
        } else {
          // The sign is stored by name, e.g. ZodiacIcon.LEU is written as "LEU"; a null sign
          // stores NULL and never reaches the helper.
          statement.bindText(2, __ZodiacIcon_enumToString(entity.getZodiacSign()));
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
      }
    };
  }

  @Override
  public Object insert(final List<ZodiacSignEntity> entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The whole list is inserted in one transaction. Each conflicting row replaces the stored
      // row while the others are still written. An empty list writes nothing.
      __insertAdapterOfZodiacSignEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM zodiac_sign";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<ZodiacSignEntity>> $completion) {
    // No ORDER BY, so callers must not rely on the order of the returned list.
    final String _sql = "SELECT * FROM zodiac_sign";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfZodiacSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zodiacSign");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final List<ZodiacSignEntity> _result = new ArrayList<ZodiacSignEntity>();
        while (_stmt.step()) {
          final ZodiacSignEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final ZodiacIcon _tmpZodiacSign;
          // NULL is checked first because the string switch in the helper cannot take null.
          if (_stmt.isNull(_columnIndexOfZodiacSign)) {
            _tmpZodiacSign = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfZodiacSign);
            // A stored name with no matching constant, such as a lowercase "leu", throws here and
            // fails the whole read.
            _tmpZodiacSign = __ZodiacIcon_stringToEnum(_tmp);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item = new ZodiacSignEntity(_tmpId,_tmpZodiacSign,_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Maps each constant to its exact name text; stringToEnum must accept every string this returns,
   * or stored rows cannot be read back.
   */
  private String __ZodiacIcon_enumToString(final ZodiacIcon _value) {
    switch (_value) {
      case BERBEC: return "BERBEC";
      case TAUR: return "TAUR";
      case GEMENI: return "GEMENI";
      case RAC: return "RAC";
      case LEU: return "LEU";
      case FECIOARA: return "FECIOARA";
      case BALANTA: return "BALANTA";
      case SCORPION: return "SCORPION";
      case SAGETATOR: return "SAGETATOR";
      case CAPRICORN: return "CAPRICORN";
      case VARSATOR: return "VARSATOR";
      case PESTI: return "PESTI";
      case UNDEFINED: return "UNDEFINED";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, so only the thirteen names written by enumToString are
   * accepted.
   */
  private ZodiacIcon __ZodiacIcon_stringToEnum(final String _value) {
    switch (_value) {
      case "BERBEC": return ZodiacIcon.BERBEC;
      case "TAUR": return ZodiacIcon.TAUR;
      case "GEMENI": return ZodiacIcon.GEMENI;
      case "RAC": return ZodiacIcon.RAC;
      case "LEU": return ZodiacIcon.LEU;
      case "FECIOARA": return ZodiacIcon.FECIOARA;
      case "BALANTA": return ZodiacIcon.BALANTA;
      case "SCORPION": return ZodiacIcon.SCORPION;
      case "SAGETATOR": return ZodiacIcon.SAGETATOR;
      case "CAPRICORN": return ZodiacIcon.CAPRICORN;
      case "VARSATOR": return ZodiacIcon.VARSATOR;
      case "PESTI": return ZodiacIcon.PESTI;
      case "UNDEFINED": return ZodiacIcon.UNDEFINED;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * No separate type converter is listed because the enum conversion is done by the private
   * helpers above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
