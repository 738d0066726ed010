/*
 * Stores one record of nullable text settings in the general_sources table of a Room database.
 * Each GeneralSources value holds three nested objects: GeneralSourcesGeneral, GeneralSourcesBrat
 * and GeneralSourcesWebApi. On write, their fields are flattened into columns prefixed general_,
 * brat_ and web_api_, and get rebuilds the same three objects from those columns. Because insert
 * uses OR IGNORE, a stored row with the same key is never overwritten, so to replace the record
 * call clearAll and then insert. getRowCount reports how many rows exist. Every method goes
 * through DBUtil.performSuspending and can suspend its Kotlin caller.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesBrat;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral;
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesWebApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertAdapter;

/**
 * The class's only state is the database handle and the insert adapter. Both are set once in the
 * constructor and never reassigned.
 */
public final class GeneralSourcesDao_Impl implements GeneralSourcesDao {
  /**
   * Each method borrows a connection from this database through DBUtil.performSuspending and does
   * not keep it after the call.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<GeneralSources> __insertAdapterOfGeneralSources;

  /**
   * The constructor only stores the database and builds the adapter. No SQL runs until one of the
   * DAO methods is called.
   */
  public GeneralSourcesDao_Impl(final RoomDatabase database) {
    this.__db = database;
    // The adapter is built once and reused by every insert call. createQuery gives the SQL, and
    // bind maps one GeneralSources onto its parameters.
    this.__insertAdapterOfGeneralSources = new EntityInsertAdapter<GeneralSources>() {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a new row that conflicts with a unique constraint, such as an id already
        // present, is dropped without an error and the stored row stays as it was. The 39
        // placeholders break down as 1 for id, 28 general_ columns, 2 brat_ columns and 8 web_api_
        // columns.
        return "INSERT OR IGNORE INTO `general_sources` (`id`,`general_categories`,`general_articleDetails`,`general_readAlso`,`general_latestNews`,`general_topRead`,`general_partners`,`general_otherNews`,`general_otherNewsArticleDetails`,`general_markArticleAsRead`,`general_search`,`general_articlesOfAuthor`,`general_deepLink`,`general_categoryDetails`,`general_images`,`general_appId`,`general_liveStream`,`general_facebook`,`general_instagram`,`general_twitter`,`general_linkedin`,`general_email`,`general_whatsapp`,`general_aboutUs`,`general_termsAndConditions`,`general_privacyPolicy`,`general_cookiePolicy`,`general_facebookPageId`,`general_liveTransmissionUrl`,`brat_sdkUsername`,`brat_apiKey`,`web_api_categoryLayout`,`web_api_ads`,`web_api_checkDeviceVersion`,`web_api_homepage`,`web_api_homepageTablet`,`web_api_videos`,`web_api_images`,`web_api_topRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final GeneralSources entity) {
        // Parameter numbers start at 1 and must follow the column list in createQuery exactly.
        // Adding or moving a column means renumbering every bind that comes after it.
        statement.bindLong(1, entity.getId());
        // getGeneral is dereferenced without a null check, and so are getBrat and getWebApi below.
        // Each nested object must therefore be non-null or bind throws a NullPointerException;
        // only the fields inside them may be null.
        final GeneralSourcesGeneral _tmpGeneral = entity.getGeneral();
        // Every text field follows the same rule: null is bound as SQL NULL, anything else as
        // text. The general_ fields use parameters 2 through 29, in the same order as their
        // columns.
        if (_tmpGeneral.getCategories() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmpGeneral.getCategories());
        }
        if (_tmpGeneral.getArticleDetails() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmpGeneral.getArticleDetails());
        }
        if (_tmpGeneral.getReadAlso() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmpGeneral.getReadAlso());
        }
        if (_tmpGeneral.getLatestNews() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmpGeneral.getLatestNews());
        }
        if (_tmpGeneral.getTopRead() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmpGeneral.getTopRead());
        }
        if (_tmpGeneral.getPartners() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmpGeneral.getPartners());
        }
        if (_tmpGeneral.getOtherNews() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmpGeneral.getOtherNews());
        }
        if (_tmpGeneral.getOtherNewsArticleDetails() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmpGeneral.getOtherNewsArticleDetails());
        }
        if (_tmpGeneral.getMarkArticleAsRead() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmpGeneral.getMarkArticleAsRead());
        }
        if (_tmpGeneral.getSearch() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmpGeneral.getSearch());
        }
        if (_tmpGeneral.getArticlesOfAuthor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmpGeneral.getArticlesOfAuthor());
        }
        // The fields from deepLink through liveStream take parameters 13 to 17, continuing the
        // general_ run without gaps.
        if (_tmpGeneral.getDeepLink() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpGeneral.getDeepLink());
        }
        if (_tmpGeneral.getCategoryDetails() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmpGeneral.getCategoryDetails());
        }
        if (_tmpGeneral.getImages() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpGeneral.getImages());
        }
        if (_tmpGeneral.getAppId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmpGeneral.getAppId());
        }
        if (_tmpGeneral.getLiveStream() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmpGeneral.getLiveStream());
        }
        // Parameters 18 to 23 hold the next six general_ fields, in the same order as their
        // columns in the SQL.
        if (_tmpGeneral.getFacebook() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmpGeneral.getFacebook());
        }
        if (_tmpGeneral.getInstagram() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmpGeneral.getInstagram());
        }
        if (_tmpGeneral.getTwitter() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmpGeneral.getTwitter());
        }
        if (_tmpGeneral.getLinkedin() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmpGeneral.getLinkedin());
        }
        if (_tmpGeneral.getEmail() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmpGeneral.getEmail());
        }
        if (_tmpGeneral.getWhatsapp() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmpGeneral.getWhatsapp());
        }
        if (_tmpGeneral.getAboutUs() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmpGeneral.getAboutUs());
        }
        // The last general_ fields take parameters 24 to 29; liveTransmissionUrl at 29 closes the
        // general_ block.
        if (_tmpGeneral.getTermsAndConditions() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmpGeneral.getTermsAndConditions());
        }
        if (_tmpGeneral.getPrivacyPolicy() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmpGeneral.getPrivacyPolicy());
        }
        if (_tmpGeneral.getCookiePolicy() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmpGeneral.getCookiePolicy());
        }
        if (_tmpGeneral.getFacebookPageId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmpGeneral.getFacebookPageId());
        }
        if (_tmpGeneral.getLiveTransmissionUrl() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmpGeneral.getLiveTransmissionUrl());
        }
        // The two brat_ fields take parameters 30 and 31.
        final GeneralSourcesBrat _tmpBrat = entity.getBrat();
        if (_tmpBrat.getSdkUsername() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmpBrat.getSdkUsername());
        }
        if (_tmpBrat.getApiKey() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, _tmpBrat.getApiKey());
        }
        // The web_api_ fields take parameters 32 through 39. Its getImages and getTopRead are
        // separate from the general_ fields of the same names, which are bound at 15 and 6.
        final GeneralSourcesWebApi _tmpWebApi = entity.getWebApi();
        if (_tmpWebApi.getCategoryLayout() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, _tmpWebApi.getCategoryLayout());
        }
        if (_tmpWebApi.getAds() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, _tmpWebApi.getAds());
        }
        if (_tmpWebApi.getCheckDeviceVersion() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmpWebApi.getCheckDeviceVersion());
        }
        if (_tmpWebApi.getHomepage() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmpWebApi.getHomepage());
        }
        if (_tmpWebApi.getHomepageTablet() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmpWebApi.getHomepageTablet());
        }
        if (_tmpWebApi.getVideos() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, _tmpWebApi.getVideos());
        }
        if (_tmpWebApi.getImages() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmpWebApi.getImages());
        }
        if (_tmpWebApi.getTopRead() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, _tmpWebApi.getTopRead());
        }
      }
    };
  }

  /**
   * Returns an empty list, so no converter class is named as required for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final GeneralSources sources,
      final Continuation<? super Unit> $completion) {
    // The flags false, true request a writable connection inside a transaction, so the single
    // insert either completes or rolls back. Because of OR IGNORE, a conflicting row leaves the
    // table unchanged and the call still returns normally.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns Unit, so the caller cannot tell whether the row was written or ignored;
      // getRowCount can be checked before or after.
      __insertAdapterOfGeneralSources.insert(_connection, sources);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // Removes every row, which is how to make room for a new insert, since insert never replaces
    // an existing row.
    final String _sql = "DELETE FROM general_sources";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE. The finally block closes the statement even if the step
        // throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<GeneralSources>> $completion) {
    // LIMIT 1 caps the result at one element, and an empty table gives an empty list. If the table
    // held several rows, the query has no ORDER BY, so which one is returned is not fixed.
    final String _sql = "SELECT * FROM general_sources LIMIT 1";
    // The flags true, false request a read-only connection with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column position is found by name once, before the loop. If a column has been
        // renamed or dropped, this throws instead of reading wrong values.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfGeneralCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_categories");
        final int _columnIndexOfGeneralArticleDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_articleDetails");
        final int _columnIndexOfGeneralReadAlso = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_readAlso");
        final int _columnIndexOfGeneralLatestNews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_latestNews");
        final int _columnIndexOfGeneralTopRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_topRead");
        final int _columnIndexOfGeneralPartners = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_partners");
        final int _columnIndexOfGeneralOtherNews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_otherNews");
        final int _columnIndexOfGeneralOtherNewsArticleDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_otherNewsArticleDetails");
        final int _columnIndexOfGeneralMarkArticleAsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_markArticleAsRead");
        final int _columnIndexOfGeneralSearch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_search");
        final int _columnIndexOfGeneralArticlesOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_articlesOfAuthor");
        final int _columnIndexOfGeneralDeepLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_deepLink");
        final int _columnIndexOfGeneralCategoryDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_categoryDetails");
        final int _columnIndexOfGeneralImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_images");
        final int _columnIndexOfGeneralAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_appId");
        final int _columnIndexOfGeneralLiveStream = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_liveStream");
        final int _columnIndexOfGeneralFacebook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_facebook");
        final int _columnIndexOfGeneralInstagram = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_instagram");
        final int _columnIndexOfGeneralTwitter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_twitter");
        final int _columnIndexOfGeneralLinkedin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_linkedin");
        final int _columnIndexOfGeneralEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_email");
        final int _columnIndexOfGeneralWhatsapp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_whatsapp");
        final int _columnIndexOfGeneralAboutUs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_aboutUs");
        final int _columnIndexOfGeneralTermsAndConditions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_termsAndConditions");
        final int _columnIndexOfGeneralPrivacyPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_privacyPolicy");
        final int _columnIndexOfGeneralCookiePolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_cookiePolicy");
        final int _columnIndexOfGeneralFacebookPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_facebookPageId");
        final int _columnIndexOfGeneralLiveTransmissionUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "general_liveTransmissionUrl");
        // The brat_ and web_api_ columns are found the same way as the general_ ones. Their
        // prefixes match the column names used by the insert SQL.
        final int _columnIndexOfBratSdkUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brat_sdkUsername");
        final int _columnIndexOfBratApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brat_apiKey");
        final int _columnIndexOfWebApiCategoryLayout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_categoryLayout");
        final int _columnIndexOfWebApiAds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_ads");
        final int _columnIndexOfWebApiCheckDeviceVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_checkDeviceVersion");
        final int _columnIndexOfWebApiHomepage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_homepage");
        final int _columnIndexOfWebApiHomepageTablet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_homepageTablet");
        final int _columnIndexOfWebApiVideos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_videos");
        final int _columnIndexOfWebApiImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_images");
        final int _columnIndexOfWebApiTopRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web_api_topRead");
        final List<GeneralSources> _result = new ArrayList<GeneralSources>();
        // Because of LIMIT 1, this loop runs at most once.
        while (_stmt.step()) {
          final GeneralSources _item;
          final long _tmpId;
          // id is read with getLong and no null check; SQLite returns 0 for a NULL value read this
          // way.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          // The general_ columns are read one at a time into locals, in the order the
          // GeneralSourcesGeneral constructor takes them. A NULL column becomes a null field.
          final GeneralSourcesGeneral _tmpGeneral;
          final String _tmpCategories;
          if (_stmt.isNull(_columnIndexOfGeneralCategories)) {
            _tmpCategories = null;
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfGeneralCategories);
          }
          final String _tmpArticleDetails;
          if (_stmt.isNull(_columnIndexOfGeneralArticleDetails)) {
            _tmpArticleDetails = null;
          } else {
            _tmpArticleDetails = _stmt.getText(_columnIndexOfGeneralArticleDetails);
          }
          final String _tmpReadAlso;
          if (_stmt.isNull(_columnIndexOfGeneralReadAlso)) {
            _tmpReadAlso = null;
          } else {
            _tmpReadAlso = _stmt.getText(_columnIndexOfGeneralReadAlso);
          }
          final String _tmpLatestNews;
          if (_stmt.isNull(_columnIndexOfGeneralLatestNews)) {
            _tmpLatestNews = null;
          } else {
            _tmpLatestNews = _stmt.getText(_columnIndexOfGeneralLatestNews);
          }
          final String _tmpTopRead;
          if (_stmt.isNull(_columnIndexOfGeneralTopRead)) {
            _tmpTopRead = null;
          } else {
            _tmpTopRead = _stmt.getText(_columnIndexOfGeneralTopRead);
          }
          final String _tmpPartners;
          if (_stmt.isNull(_columnIndexOfGeneralPartners)) {
            _tmpPartners = null;
          } else {
            _tmpPartners = _stmt.getText(_columnIndexOfGeneralPartners);
          }
          final String _tmpOtherNews;
          if (_stmt.isNull(_columnIndexOfGeneralOtherNews)) {
            _tmpOtherNews = null;
          } else {
            _tmpOtherNews = _stmt.getText(_columnIndexOfGeneralOtherNews);
          }
          final String _tmpOtherNewsArticleDetails;
          if (_stmt.isNull(_columnIndexOfGeneralOtherNewsArticleDetails)) {
            _tmpOtherNewsArticleDetails = null;
          } else {
            _tmpOtherNewsArticleDetails = _stmt.getText(_columnIndexOfGeneralOtherNewsArticleDetails);
          }
          final String _tmpMarkArticleAsRead;
          if (_stmt.isNull(_columnIndexOfGeneralMarkArticleAsRead)) {
            _tmpMarkArticleAsRead = null;
          } else {
            _tmpMarkArticleAsRead = _stmt.getText(_columnIndexOfGeneralMarkArticleAsRead);
          }
          final String _tmpSearch;
          if (_stmt.isNull(_columnIndexOfGeneralSearch)) {
            _tmpSearch = null;
          } else {
            _tmpSearch = _stmt.getText(_columnIndexOfGeneralSearch);
          }
          final String _tmpArticlesOfAuthor;
          if (_stmt.isNull(_columnIndexOfGeneralArticlesOfAuthor)) {
            _tmpArticlesOfAuthor = null;
          } else {
            _tmpArticlesOfAuthor = _stmt.getText(_columnIndexOfGeneralArticlesOfAuthor);
          }
          final String _tmpDeepLink;
          if (_stmt.isNull(_columnIndexOfGeneralDeepLink)) {
            _tmpDeepLink = null;
          } else {
            _tmpDeepLink = _stmt.getText(_columnIndexOfGeneralDeepLink);
          }
          final String _tmpCategoryDetails;
          if (_stmt.isNull(_columnIndexOfGeneralCategoryDetails)) {
            _tmpCategoryDetails = null;
          } else {
            _tmpCategoryDetails = _stmt.getText(_columnIndexOfGeneralCategoryDetails);
          }
          final String _tmpImages;
          if (_stmt.isNull(_columnIndexOfGeneralImages)) {
            _tmpImages = null;
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfGeneralImages);
          }
          // The remaining general_ columns, from appId through liveTransmissionUrl, are read the
          // same way: null in, null out.
          final String _tmpAppId;
          if (_stmt.isNull(_columnIndexOfGeneralAppId)) {
            _tmpAppId = null;
          } else {
            _tmpAppId = _stmt.getText(_columnIndexOfGeneralAppId);
          }
          final String _tmpLiveStream;
          if (_stmt.isNull(_columnIndexOfGeneralLiveStream)) {
            _tmpLiveStream = null;
          } else {
            _tmpLiveStream = _stmt.getText(_columnIndexOfGeneralLiveStream);
          }
          final String _tmpFacebook;
          if (_stmt.isNull(_columnIndexOfGeneralFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _stmt.getText(_columnIndexOfGeneralFacebook);
          }
          final String _tmpInstagram;
          if (_stmt.isNull(_columnIndexOfGeneralInstagram)) {
            _tmpInstagram = null;
          } else {
            _tmpInstagram = _stmt.getText(_columnIndexOfGeneralInstagram);
          }
          final String _tmpTwitter;
          if (_stmt.isNull(_columnIndexOfGeneralTwitter)) {
            _tmpTwitter = null;
          } else {
            _tmpTwitter = _stmt.getText(_columnIndexOfGeneralTwitter);
          }
          final String _tmpLinkedin;
          if (_stmt.isNull(_columnIndexOfGeneralLinkedin)) {
            _tmpLinkedin = null;
          } else {
            _tmpLinkedin = _stmt.getText(_columnIndexOfGeneralLinkedin);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfGeneralEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfGeneralEmail);
          }
          final String _tmpWhatsapp;
          if (_stmt.isNull(_columnIndexOfGeneralWhatsapp)) {
            _tmpWhatsapp = null;
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfGeneralWhatsapp);
          }
          final String _tmpAboutUs;
          if (_stmt.isNull(_columnIndexOfGeneralAboutUs)) {
            _tmpAboutUs = null;
          } else {
            _tmpAboutUs = _stmt.getText(_columnIndexOfGeneralAboutUs);
          }
          final String _tmpTermsAndConditions;
          if (_stmt.isNull(_columnIndexOfGeneralTermsAndConditions)) {
            _tmpTermsAndConditions = null;
          } else {
            _tmpTermsAndConditions = _stmt.getText(_columnIndexOfGeneralTermsAndConditions);
          }
          final String _tmpPrivacyPolicy;
          if (_stmt.isNull(_columnIndexOfGeneralPrivacyPolicy)) {
            _tmpPrivacyPolicy = null;
          } else {
            _tmpPrivacyPolicy = _stmt.getText(_columnIndexOfGeneralPrivacyPolicy);
          }
          final String _tmpCookiePolicy;
          if (_stmt.isNull(_columnIndexOfGeneralCookiePolicy)) {
            _tmpCookiePolicy = null;
          } else {
            _tmpCookiePolicy = _stmt.getText(_columnIndexOfGeneralCookiePolicy);
          }
          final String _tmpFacebookPageId;
          if (_stmt.isNull(_columnIndexOfGeneralFacebookPageId)) {
            _tmpFacebookPageId = null;
          } else {
            _tmpFacebookPageId = _stmt.getText(_columnIndexOfGeneralFacebookPageId);
          }
          final String _tmpLiveTransmissionUrl;
          if (_stmt.isNull(_columnIndexOfGeneralLiveTransmissionUrl)) {
            _tmpLiveTransmissionUrl = null;
          } else {
            _tmpLiveTransmissionUrl = _stmt.getText(_columnIndexOfGeneralLiveTransmissionUrl);
          }
          // Constructor arguments are positional and all are Strings. Swapping two of them would
          // still compile but would silently mix up fields, so the order must match the
          // constructor exactly.
          _tmpGeneral = new GeneralSourcesGeneral(_tmpCategories,_tmpArticleDetails,_tmpReadAlso,_tmpLatestNews,_tmpTopRead,_tmpPartners,_tmpOtherNews,_tmpOtherNewsArticleDetails,_tmpMarkArticleAsRead,_tmpSearch,_tmpArticlesOfAuthor,_tmpDeepLink,_tmpCategoryDetails,_tmpImages,_tmpAppId,_tmpLiveStream,_tmpFacebook,_tmpInstagram,_tmpTwitter,_tmpLinkedin,_tmpEmail,_tmpWhatsapp,_tmpAboutUs,_tmpTermsAndConditions,_tmpPrivacyPolicy,_tmpCookiePolicy,_tmpFacebookPageId,_tmpLiveTransmissionUrl);
          // The nested objects are always built, even when every one of their columns is NULL. A
          // row read back therefore never has a null general, brat or web_api part, which is also
          // what bind requires.
          final GeneralSourcesBrat _tmpBrat;
          final String _tmpSdkUsername;
          if (_stmt.isNull(_columnIndexOfBratSdkUsername)) {
            _tmpSdkUsername = null;
          } else {
            _tmpSdkUsername = _stmt.getText(_columnIndexOfBratSdkUsername);
          }
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfBratApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfBratApiKey);
          }
          _tmpBrat = new GeneralSourcesBrat(_tmpSdkUsername,_tmpApiKey);
          // The web_api_ columns are read in the order the GeneralSourcesWebApi constructor takes
          // them, from categoryLayout through topRead.
          final GeneralSourcesWebApi _tmpWebApi;
          final String _tmpCategoryLayout;
          if (_stmt.isNull(_columnIndexOfWebApiCategoryLayout)) {
            _tmpCategoryLayout = null;
          } else {
            _tmpCategoryLayout = _stmt.getText(_columnIndexOfWebApiCategoryLayout);
          }
          final String _tmpAds;
          if (_stmt.isNull(_columnIndexOfWebApiAds)) {
            _tmpAds = null;
          } else {
            _tmpAds = _stmt.getText(_columnIndexOfWebApiAds);
          }
          final String _tmpCheckDeviceVersion;
          if (_stmt.isNull(_columnIndexOfWebApiCheckDeviceVersion)) {
            _tmpCheckDeviceVersion = null;
          } else {
            _tmpCheckDeviceVersion = _stmt.getText(_columnIndexOfWebApiCheckDeviceVersion);
          }
          final String _tmpHomepage;
          if (_stmt.isNull(_columnIndexOfWebApiHomepage)) {
            _tmpHomepage = null;
          } else {
            _tmpHomepage = _stmt.getText(_columnIndexOfWebApiHomepage);
          }
          final String _tmpHomepageTablet;
          if (_stmt.isNull(_columnIndexOfWebApiHomepageTablet)) {
            _tmpHomepageTablet = null;
          } else {
            _tmpHomepageTablet = _stmt.getText(_columnIndexOfWebApiHomepageTablet);
          }
          final String _tmpVideos;
          if (_stmt.isNull(_columnIndexOfWebApiVideos)) {
            _tmpVideos = null;
          } else {
            _tmpVideos = _stmt.getText(_columnIndexOfWebApiVideos);
          }
          // The _1 suffix keeps these locals apart from _tmpImages and _tmpTopRead, which already
          // hold the general_ values of the same names in this loop.
          final String _tmpImages_1;
          if (_stmt.isNull(_columnIndexOfWebApiImages)) {
            _tmpImages_1 = null;
          } else {
            _tmpImages_1 = _stmt.getText(_columnIndexOfWebApiImages);
          }
          final String _tmpTopRead_1;
          if (_stmt.isNull(_columnIndexOfWebApiTopRead)) {
            _tmpTopRead_1 = null;
          } else {
            _tmpTopRead_1 = _stmt.getText(_columnIndexOfWebApiTopRead);
          }
          _tmpWebApi = new GeneralSourcesWebApi(_tmpCategoryLayout,_tmpAds,_tmpCheckDeviceVersion,_tmpHomepage,_tmpHomepageTablet,_tmpVideos,_tmpImages_1,_tmpTopRead_1);
          // The id and the three rebuilt parts are combined in the order the GeneralSources
          // constructor takes them.
          _item = new GeneralSources(_tmpId,_tmpGeneral,_tmpBrat,_tmpWebApi);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when a column lookup or a read throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    // COUNT(id) counts rows whose id is not NULL. It produces one row even on an empty table, with
    // the value 0, so an empty table gives 0 here.
    final String _sql = "SELECT COUNT(id) FROM general_sources";
    // The flags true, false request a read-only connection with no transaction, as in get.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // The result is null when step finds no row or the single column is NULL.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            // The count is read as a long and narrowed to int.
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
