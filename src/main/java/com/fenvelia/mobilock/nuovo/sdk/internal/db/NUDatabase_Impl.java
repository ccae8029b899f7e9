/*
 * Backs a Room database of sixteen tables. It creates their SQL schema, checks an existing file
 * against the expected schema, drops everything for destructive migration, empties all tables on
 * demand, and hands out one lazily built DAO per accessor. createOpenHelper wraps a RoomOpenHelper
 * delegate in the SupportSQLiteOpenHelper made by the configuration's factory, so Room drives
 * createAllTables, onCreate, onValidateSchema, onOpen and the migration hooks as the file is
 * created, upgraded and opened. onOpen stores the live database in mDatabase and starts the
 * invalidation tracker, whose table list must name the same tables createAllTables makes. The DAO
 * getters share this object's monitor and cache each instance in a volatile field, so one database
 * object yields one DAO object per kind.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the Room hooks and DAO accessors that NUDatabase declares. Each table's shape is
 * written out in five places: createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Adding or changing a table means editing all of
 * them together, plus a DAO field and getter when a DAO is added.
 */
public final class NUDatabase_Impl extends NUDatabase {
    /**
     * Cache for the MessageDao_Impl returned by blockedUninstallPackagesDao(), null until its
     * first call. It is volatile so the getter's unlocked first read sees a fully built object
     * once another thread has stored it.
     */
    private volatile HiddenAppsDao2 _messageDao;

    /**
     * Cache for the ConfigDao_Impl returned by appConfigDao(), null until its first call.
     */
    private volatile AppConfigDao _configDao;

    /**
     * Cache for the SettingsDao_Impl returned by nuovoDownloadDao(), null until its first call.
     */
    private volatile NuovoDownloadDao _settingsDao;

    /**
     * Cache for the LockScheduleDao_Impl returned by usedCodesDao(), null until its first call.
     */
    private volatile BlockedUninstallPackagesDao2 _lockScheduleDao;

    /**
     * Cache for the LockScheduleAnalyticsDao_Impl returned by lockScheduleAnalyticsDao().
     */
    private volatile LockScheduleAnalyticsDao _lockScheduleAnalyticsDao;

    /**
     * Cache for the UsedCodesDao_Impl returned by phoneNumberDao(), null until its first call.
     */
    private volatile PhoneNumberDao _usedCodesDao;

    /**
     * Cache for the BlockedUninstallPackagesDao_Impl returned by syncSettingsDao(), null until its
     * first call.
     */
    private volatile BlockedUninstallPackagesDao _blockedUninstallPackagesDao;

    /**
     * Cache for the HiddenAppsDao_Impl returned by hiddenAppsDao(), null until its first call.
     */
    private volatile HiddenAppsDao _hiddenAppsDao;

    /**
     * Cache for the DevicePropertiesDao_Impl returned by lockScheduleDao(), null until its first
     * call.
     */
    private volatile DevicePropertiesDao _devicePropertiesDao;

    /**
     * Cache for the PhaseLockSettingsDao_Impl returned by phaseLockAnalyticsDao(), null until its
     * first call.
     */
    private volatile PhaseLockSettingsDao _phaseLockSettingsDao;

    /**
     * Cache for the PhaseLockAppsDao_Impl returned by phaseLockAppsDao(), null until its first
     * call.
     */
    private volatile PhaseLockAppsDao _phaseLockAppsDao;

    /**
     * Cache for the PhaseLockAnalyticsDao_Impl returned by phaseLockingSettingsDao(), null until
     * its first call.
     */
    private volatile PhaseLockAnalyticsDao _phaseLockAnalyticsDao;

    /**
     * Cache for the LocationDao_Impl returned by messageDao(), null until its first call.
     */
    private volatile LocationDao _locationDao;

    /**
     * Cache for the SamplingLocationDao_Impl returned by blockedDao(), null until its first call.
     */
    private volatile BlockedItemDao _samplingLocationDao;

    /**
     * Cache for the NuovoDownloadDao_Impl returned by devicePropertiesDao(), null until its first
     * call.
     */
    private volatile NuovoDownloadDao2 _nuovoDownloadDao;

    /**
     * Cache for the PhoneNumberDao_Impl returned by deviceLocationDao(), null until its first
     * call.
     */
    private volatile DeviceLocationDao _phoneNumberDao;

    /**
     * Builds the helper through which Room reaches the file. The schema hooks live in an anonymous
     * RoomOpenHelper.Delegate, and that delegate is attached as the helper's callback. Whatever
     * factory the configuration carries therefore receives the same create, upgrade and open
     * handling.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 16 is the schema version the file is created at or upgraded to. The first hash string
        // passed at the end of this call must equal the one createAllTables writes into
        // room_master_table. RoomOpenHelper compares the stored hash with it when opening an
        // existing file, and accepts the second string as an alternative. A mismatch makes the
        // open fail.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
            // Runs for a new file, and again after dropAllTables during destructive migration.
            // Every statement uses IF NOT EXISTS, so a table already present is left untouched.
            // Each column list must agree with onValidateSchema in type, NOT NULL and DEFAULT, or
            // a later validation fails.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // config is keyed by a TEXT id rather than an integer rowid, so it holds at most
                // one row per id string. auto_enroll is the only other NOT NULL column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`id` TEXT NOT NULL, `base_url` TEXT, `qr_code_key` TEXT, `raw` TEXT, `auto_enroll` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // settings has 24 columns. disable_unknown_sources is the only one with a DEFAULT,
                // so an insert that omits any other NOT NULL column fails. AUTOINCREMENT means
                // SQLite never gives a new row the id of a deleted one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_state` INTEGER NOT NULL, `hide_agent` INTEGER NOT NULL, `allow_outgoing_calls` INTEGER NOT NULL, `allow_messaging_app` INTEGER NOT NULL, `allow_factory_reset` INTEGER NOT NULL, `allow_usb_debugging` INTEGER NOT NULL, `allow_safe_mode` INTEGER NOT NULL, `ping_duration` INTEGER NOT NULL, `homepage_url` TEXT, `frp_ids` TEXT, `add_account` TEXT NOT NULL, `frp_id` TEXT, `mapped_imsi_numbers` TEXT, `lock_on_sim_swap` INTEGER NOT NULL, `device_state_reason` TEXT, `persist_do_state` INTEGER NOT NULL, `disable_unknown_sources` INTEGER NOT NULL DEFAULT 0, `lock_screen_message` TEXT, `block_message` TEXT, `enforce_sim_carrier_all_slots` INTEGER NOT NULL, `whitelisted_sms_senders` TEXT, `lock_validation_pattern` TEXT, `unlock_validation_pattern` TEXT)");
                // messages is keyed by a TEXT id. sent_at and seen_at are TEXT, so any ordering by
                // them in SQL is string ordering, not numeric.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `content` TEXT, `sender_id` TEXT, `sender_name` TEXT, `sent_at` TEXT, `seen_at` TEXT, `ack` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `job_id` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // lock_schedule keeps its millisecond fields as INTEGER NOT NULL. SQLite integers
                // are 64-bit, so a Java long such as next_lock_date_in_millis fits without loss.
                // lock_time and lock_dates are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lock_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `start_schedule` INTEGER NOT NULL, `end_schedule` INTEGER NOT NULL, `lock_date` INTEGER NOT NULL, `lock_time` TEXT, `unlock_after` INTEGER NOT NULL, `lock_even_online` INTEGER NOT NULL, `lock_only_offline` INTEGER NOT NULL, `lock_on_last_day_of_month` INTEGER NOT NULL, `first_lock_date_in_millis` INTEGER NOT NULL, `next_lock_date_in_millis` INTEGER NOT NULL, `lock_dates` TEXT)");
                // date_time and status both default to 0, so a row inserted with only
                // schedule_unique_id and name stores 0 in each.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lock_schedule_analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_unique_id` TEXT, `name` TEXT, `date_time` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0)");
                // code has no UNIQUE constraint or index, so the schema itself lets the same code
                // appear in several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `used_codes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT)");
                // package_name is nullable and not unique here, so the same package can be stored
                // more than once. Contrast hidden_apps, which is keyed by package_name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_uninstall_packages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)");
                // package_name is the primary key, so hidden_apps holds at most one row per
                // package. An insert that omits policy_type stores 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_apps` (`package_name` TEXT NOT NULL, `policy_type` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`package_name`))");
                // device_id is INTEGER NOT NULL with no default and must always be supplied. uuid,
                // meta_data and custom_fields may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `device_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `uuid` TEXT, `meta_data` TEXT, `custom_fields` TEXT)");
                // Every column except id has a default: phase_lock_type and phase_lock_mode get
                // -1, both day counts get 0 and skip_on_lock gets 1. The id also carries DEFAULT
                // 0, which onValidateSchema expects as "0".
                _db.execSQL("CREATE TABLE IF NOT EXISTS `phase_lock_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `phase_lock_type` INTEGER NOT NULL DEFAULT -1, `phase_lock_mode` INTEGER NOT NULL DEFAULT -1, `phase_one_days` INTEGER NOT NULL DEFAULT 0, `phase_two_days` INTEGER NOT NULL DEFAULT 0, `skip_on_lock` INTEGER NOT NULL DEFAULT 1)");
                // phase_number defaults to -1 when omitted. package_name is nullable and not
                // unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `phase_lock_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `package_name` TEXT, `phase_number` INTEGER NOT NULL DEFAULT -1, `extra_field_one` TEXT)");
                // id is INTEGER NOT NULL with a separate PRIMARY KEY clause and no AUTOINCREMENT.
                // Deleting the highest row therefore lets SQLite hand that id out again. date_time
                // has no default and must be supplied.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `phase_lock_analytics` (`id` INTEGER NOT NULL, `phase_unique_id` TEXT, `date_time` INTEGER NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // latitude and longitude are nullable REAL, and date_time is TEXT. status and
                // has_accuracy default to 0, and accuracy defaults to 0.0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `latitude` REAL, `longitude` REAL, `address` TEXT, `date_time` TEXT, `uuid` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `accuracy` REAL NOT NULL DEFAULT 0.0, `has_accuracy` INTEGER NOT NULL DEFAULT 0)");
                // sampling_locations has the same core columns as location but no address. It adds
                // calculations_status, which defaults to 0, and location_provider. Its accuracy is
                // NOT NULL with no default, so every insert must give it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sampling_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `latitude` REAL, `longitude` REAL, `date_time` TEXT, `uuid` TEXT, `calculations_status` INTEGER NOT NULL DEFAULT 0, `accuracy` REAL NOT NULL, `has_accuracy` INTEGER NOT NULL DEFAULT 0, `location_provider` TEXT)");
                // nuovo_download has 15 columns. download_type defaults to -1, processed to 0 and
                // download_attempt to 1. download_id, version_code and updated_at are NOT NULL
                // with no default.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `nuovo_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_id` INTEGER NOT NULL, `download_type` INTEGER NOT NULL DEFAULT -1, `file_path` TEXT, `checksum` TEXT, `url` TEXT, `package_name` TEXT, `version_code` INTEGER NOT NULL, `version_name` TEXT, `processed` INTEGER NOT NULL DEFAULT 0, `label_name` TEXT, `icon_url` TEXT, `local_icon_path` TEXT, `updated_at` INTEGER NOT NULL, `download_attempt` INTEGER NOT NULL DEFAULT 1)");
                // A number inserted without white_listed is stored with white_listed = 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `phone_numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `white_listed` INTEGER NOT NULL DEFAULT 1)");
                // room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens to confirm the file was built for this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE under a fixed key keeps a single row, so running again after a
                // destructive migration overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6155338b7c83dd3df2b5d4d6295ed524')");
            }

            // Used for destructive migration. No table has foreign keys, so the drop order is
            // free. IF EXISTS lets it run on a file where some tables are missing.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `config`");
                _db.execSQL("DROP TABLE IF EXISTS `settings`");
                _db.execSQL("DROP TABLE IF EXISTS `messages`");
                _db.execSQL("DROP TABLE IF EXISTS `lock_schedule`");
                _db.execSQL("DROP TABLE IF EXISTS `lock_schedule_analytics`");
                _db.execSQL("DROP TABLE IF EXISTS `used_codes`");
                _db.execSQL("DROP TABLE IF EXISTS `blocked_uninstall_packages`");
                _db.execSQL("DROP TABLE IF EXISTS `hidden_apps`");
                _db.execSQL("DROP TABLE IF EXISTS `device_properties`");
                _db.execSQL("DROP TABLE IF EXISTS `phase_lock_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `phase_lock_apps`");
                _db.execSQL("DROP TABLE IF EXISTS `phase_lock_analytics`");
                _db.execSQL("DROP TABLE IF EXISTS `location`");
                _db.execSQL("DROP TABLE IF EXISTS `sampling_locations`");
                _db.execSQL("DROP TABLE IF EXISTS `nuovo_download`");
                _db.execSQL("DROP TABLE IF EXISTS `phone_numbers`");
                // mCallbacks comes from RoomDatabase and may be null when no callback was
                // registered, so it is checked first. Callbacks hear of the destructive migration
                // only after every table has been dropped.
                if (mCallbacks != null) {
                    // The size is read once before the loop, so a callback added to the list
                    // during the loop is not visited in this pass.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file. It only forwards to registered callbacks,
            // which therefore see every table already in place.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Order matters here. mDatabase is set first, so anything that reaches the database
            // through RoomDatabase finds it open. The invalidation tracker is then set up on that
            // database before any user callback runs.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes Room's FTS synchronisation triggers before migrations run, so migration SQL
            // is not held up by them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty because createAllTables defines no triggers that would need recreating
            // after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the tables in the same order createAllTables creates them. For each one it
            // builds an expected TableInfo from a column map plus empty foreign-key and index
            // sets. TableInfo.read describes what the file actually holds, and the first unequal
            // pair returns a failed result that prints both descriptions. Success is reported only
            // after all sixteen tables match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(5);
                // Each Column gives name, SQL type, NOT NULL flag, primary-key position, default
                // text and origin. Position 1 marks id as the only key column, and 0 marks columns
                // outside the key. id is TEXT and NOT NULL, matching the CREATE statement.
                _columnsConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("base_url", new TableInfo.Column("base_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("qr_code_key", new TableInfo.Column("qr_code_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("auto_enroll", new TableInfo.Column("auto_enroll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No table in this schema declares foreign keys or indices, so each expected set
                // is empty. An index created on the file outside this schema would therefore make
                // the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                // For a table missing from the file, TableInfo.read yields a description with no
                // columns, which can never equal the expected one.
                final TableInfo _existingConfig = TableInfo.read(_db, "config");
                if (!_infoConfig.equals(_existingConfig)) {
                    // The message names the table and its entity class and prints expected beside
                    // found. This text surfaces when Room refuses the open.
                    return new RoomOpenHelper.ValidationResult(false, "config(com.fenvelia.mobilock.nuovo.sdk.internal.models.AppConfig).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                // All 24 settings columns are listed with the same nullability as in their CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(24);
                _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("device_state", new TableInfo.Column("device_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("hide_agent", new TableInfo.Column("hide_agent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("allow_outgoing_calls", new TableInfo.Column("allow_outgoing_calls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("allow_messaging_app", new TableInfo.Column("allow_messaging_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("allow_factory_reset", new TableInfo.Column("allow_factory_reset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("allow_usb_debugging", new TableInfo.Column("allow_usb_debugging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("allow_safe_mode", new TableInfo.Column("allow_safe_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("ping_duration", new TableInfo.Column("ping_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("homepage_url", new TableInfo.Column("homepage_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("frp_ids", new TableInfo.Column("frp_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // add_account is the only TEXT column in settings marked NOT NULL. Every other
                // TEXT column here is nullable.
                _columnsSettings.put("add_account", new TableInfo.Column("add_account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("frp_id", new TableInfo.Column("frp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("mapped_imsi_numbers", new TableInfo.Column("mapped_imsi_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("lock_on_sim_swap", new TableInfo.Column("lock_on_sim_swap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("device_state_reason", new TableInfo.Column("device_state_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("persist_do_state", new TableInfo.Column("persist_do_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected default "0" mirrors DEFAULT 0 in createAllTables. If the CREATE
                // said DEFAULT 1 while this still said "0", a file built that way would be
                // rejected when validated.
                _columnsSettings.put("disable_unknown_sources", new TableInfo.Column("disable_unknown_sources", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("lock_screen_message", new TableInfo.Column("lock_screen_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("block_message", new TableInfo.Column("block_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("enforce_sim_carrier_all_slots", new TableInfo.Column("enforce_sim_carrier_all_slots", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("whitelisted_sms_senders", new TableInfo.Column("whitelisted_sms_senders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("lock_validation_pattern", new TableInfo.Column("lock_validation_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("unlock_validation_pattern", new TableInfo.Column("unlock_validation_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
                final TableInfo _existingSettings = TableInfo.read(_db, "settings");
                if (!_infoSettings.equals(_existingSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "settings(com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings).\n"
                            + " Expected:\n" + _infoSettings + "\n"
                            + " Found:\n" + _existingSettings);
                }
                // messages has ten columns. Its primary key is the TEXT id at position 1, and ack,
                // schedule_id, job_id and message_type are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(10);
                _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("sent_at", new TableInfo.Column("sent_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("seen_at", new TableInfo.Column("seen_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("ack", new TableInfo.Column("ack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("job_id", new TableInfo.Column("job_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final TableInfo _existingMessages = TableInfo.read(_db, "messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.fenvelia.mobilock.nuovo.sdk.internal.models.Message).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                // lock_schedule has 13 columns. Only name, lock_time and lock_dates may be null.
                final HashMap<String, TableInfo.Column> _columnsLockSchedule = new HashMap<String, TableInfo.Column>(13);
                _columnsLockSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("start_schedule", new TableInfo.Column("start_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("end_schedule", new TableInfo.Column("end_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("lock_date", new TableInfo.Column("lock_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("lock_time", new TableInfo.Column("lock_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("unlock_after", new TableInfo.Column("unlock_after", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("lock_even_online", new TableInfo.Column("lock_even_online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("lock_only_offline", new TableInfo.Column("lock_only_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("lock_on_last_day_of_month", new TableInfo.Column("lock_on_last_day_of_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("first_lock_date_in_millis", new TableInfo.Column("first_lock_date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("next_lock_date_in_millis", new TableInfo.Column("next_lock_date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockSchedule.put("lock_dates", new TableInfo.Column("lock_dates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLockSchedule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLockSchedule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLockSchedule = new TableInfo("lock_schedule", _columnsLockSchedule, _foreignKeysLockSchedule, _indicesLockSchedule);
                final TableInfo _existingLockSchedule = TableInfo.read(_db, "lock_schedule");
                if (!_infoLockSchedule.equals(_existingLockSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "lock_schedule(com.fenvelia.mobilock.nuovo.sdk.internal.models.LockSchedule).\n"
                            + " Expected:\n" + _infoLockSchedule + "\n"
                            + " Found:\n" + _existingLockSchedule);
                }
                // date_time and status expect default "0", matching DEFAULT 0 in the CREATE
                // statement. Removing the default on either side breaks validation.
                final HashMap<String, TableInfo.Column> _columnsLockScheduleAnalytics = new HashMap<String, TableInfo.Column>(5);
                _columnsLockScheduleAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockScheduleAnalytics.put("schedule_unique_id", new TableInfo.Column("schedule_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockScheduleAnalytics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockScheduleAnalytics.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsLockScheduleAnalytics.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLockScheduleAnalytics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLockScheduleAnalytics = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLockScheduleAnalytics = new TableInfo("lock_schedule_analytics", _columnsLockScheduleAnalytics, _foreignKeysLockScheduleAnalytics, _indicesLockScheduleAnalytics);
                final TableInfo _existingLockScheduleAnalytics = TableInfo.read(_db, "lock_schedule_analytics");
                if (!_infoLockScheduleAnalytics.equals(_existingLockScheduleAnalytics)) {
                    return new RoomOpenHelper.ValidationResult(false, "lock_schedule_analytics(com.fenvelia.mobilock.nuovo.sdk.internal.models.LockScheduleAnalytics).\n"
                            + " Expected:\n" + _infoLockScheduleAnalytics + "\n"
                            + " Found:\n" + _existingLockScheduleAnalytics);
                }
                // used_codes has just an integer key and a nullable code.
                final HashMap<String, TableInfo.Column> _columnsUsedCodes = new HashMap<String, TableInfo.Column>(2);
                _columnsUsedCodes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsedCodes.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsedCodes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsedCodes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsedCodes = new TableInfo("used_codes", _columnsUsedCodes, _foreignKeysUsedCodes, _indicesUsedCodes);
                final TableInfo _existingUsedCodes = TableInfo.read(_db, "used_codes");
                if (!_infoUsedCodes.equals(_existingUsedCodes)) {
                    return new RoomOpenHelper.ValidationResult(false, "used_codes(com.fenvelia.mobilock.nuovo.sdk.internal.models.UsedCodes).\n"
                            + " Expected:\n" + _infoUsedCodes + "\n"
                            + " Found:\n" + _existingUsedCodes);
                }
                // blocked_uninstall_packages has an integer key and a nullable package_name, with
                // no uniqueness expected.
                final HashMap<String, TableInfo.Column> _columnsBlockedUninstallPackages = new HashMap<String, TableInfo.Column>(2);
                _columnsBlockedUninstallPackages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBlockedUninstallPackages.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedUninstallPackages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBlockedUninstallPackages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBlockedUninstallPackages = new TableInfo("blocked_uninstall_packages", _columnsBlockedUninstallPackages, _foreignKeysBlockedUninstallPackages, _indicesBlockedUninstallPackages);
                final TableInfo _existingBlockedUninstallPackages = TableInfo.read(_db, "blocked_uninstall_packages");
                if (!_infoBlockedUninstallPackages.equals(_existingBlockedUninstallPackages)) {
                    return new RoomOpenHelper.ValidationResult(false, "blocked_uninstall_packages(com.fenvelia.mobilock.nuovo.sdk.internal.models.BlockedUninstallPackages).\n"
                            + " Expected:\n" + _infoBlockedUninstallPackages + "\n"
                            + " Found:\n" + _existingBlockedUninstallPackages);
                }
                // The key here is package_name, a TEXT column at position 1, and no integer id
                // column is expected.
                final HashMap<String, TableInfo.Column> _columnsHiddenApps = new HashMap<String, TableInfo.Column>(2);
                _columnsHiddenApps.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // policy_type expects default "1", the same as DEFAULT 1 in the CREATE statement.
                _columnsHiddenApps.put("policy_type", new TableInfo.Column("policy_type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHiddenApps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHiddenApps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHiddenApps = new TableInfo("hidden_apps", _columnsHiddenApps, _foreignKeysHiddenApps, _indicesHiddenApps);
                final TableInfo _existingHiddenApps = TableInfo.read(_db, "hidden_apps");
                if (!_infoHiddenApps.equals(_existingHiddenApps)) {
                    return new RoomOpenHelper.ValidationResult(false, "hidden_apps(com.fenvelia.mobilock.nuovo.sdk.internal.models.HiddenApps).\n"
                            + " Expected:\n" + _infoHiddenApps + "\n"
                            + " Found:\n" + _existingHiddenApps);
                }
                // device_properties expects device_id as NOT NULL INTEGER with no default, and
                // three nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsDeviceProperties = new HashMap<String, TableInfo.Column>(5);
                _columnsDeviceProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceProperties.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceProperties.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceProperties.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceProperties.put("custom_fields", new TableInfo.Column("custom_fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceProperties = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceProperties = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceProperties = new TableInfo("device_properties", _columnsDeviceProperties, _foreignKeysDeviceProperties, _indicesDeviceProperties);
                final TableInfo _existingDeviceProperties = TableInfo.read(_db, "device_properties");
                if (!_infoDeviceProperties.equals(_existingDeviceProperties)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_properties(com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties).\n"
                            + " Expected:\n" + _infoDeviceProperties + "\n"
                            + " Found:\n" + _existingDeviceProperties);
                }
                // phase_lock_settings expects a default on every column. id carries "0" as well as
                // being key position 1, type and mode carry "-1", the day counts "0" and
                // skip_on_lock "1".
                final HashMap<String, TableInfo.Column> _columnsPhaseLockSettings = new HashMap<String, TableInfo.Column>(6);
                _columnsPhaseLockSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockSettings.put("phase_lock_type", new TableInfo.Column("phase_lock_type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockSettings.put("phase_lock_mode", new TableInfo.Column("phase_lock_mode", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockSettings.put("phase_one_days", new TableInfo.Column("phase_one_days", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockSettings.put("phase_two_days", new TableInfo.Column("phase_two_days", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockSettings.put("skip_on_lock", new TableInfo.Column("skip_on_lock", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhaseLockSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhaseLockSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhaseLockSettings = new TableInfo("phase_lock_settings", _columnsPhaseLockSettings, _foreignKeysPhaseLockSettings, _indicesPhaseLockSettings);
                final TableInfo _existingPhaseLockSettings = TableInfo.read(_db, "phase_lock_settings");
                if (!_infoPhaseLockSettings.equals(_existingPhaseLockSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "phase_lock_settings(com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockingSettings).\n"
                            + " Expected:\n" + _infoPhaseLockSettings + "\n"
                            + " Found:\n" + _existingPhaseLockSettings);
                }
                // As with phase_lock_settings, id expects default "0". phase_number expects "-1".
                final HashMap<String, TableInfo.Column> _columnsPhaseLockApps = new HashMap<String, TableInfo.Column>(4);
                _columnsPhaseLockApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockApps.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockApps.put("phase_number", new TableInfo.Column("phase_number", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockApps.put("extra_field_one", new TableInfo.Column("extra_field_one", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhaseLockApps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhaseLockApps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhaseLockApps = new TableInfo("phase_lock_apps", _columnsPhaseLockApps, _foreignKeysPhaseLockApps, _indicesPhaseLockApps);
                final TableInfo _existingPhaseLockApps = TableInfo.read(_db, "phase_lock_apps");
                if (!_infoPhaseLockApps.equals(_existingPhaseLockApps)) {
                    return new RoomOpenHelper.ValidationResult(false, "phase_lock_apps(com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockApps).\n"
                            + " Expected:\n" + _infoPhaseLockApps + "\n"
                            + " Found:\n" + _existingPhaseLockApps);
                }
                // Unlike the two phase_lock tables above, this id expects no default. date_time
                // expects NOT NULL with no default.
                final HashMap<String, TableInfo.Column> _columnsPhaseLockAnalytics = new HashMap<String, TableInfo.Column>(4);
                _columnsPhaseLockAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockAnalytics.put("phase_unique_id", new TableInfo.Column("phase_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockAnalytics.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhaseLockAnalytics.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhaseLockAnalytics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhaseLockAnalytics = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhaseLockAnalytics = new TableInfo("phase_lock_analytics", _columnsPhaseLockAnalytics, _foreignKeysPhaseLockAnalytics, _indicesPhaseLockAnalytics);
                final TableInfo _existingPhaseLockAnalytics = TableInfo.read(_db, "phase_lock_analytics");
                if (!_infoPhaseLockAnalytics.equals(_existingPhaseLockAnalytics)) {
                    return new RoomOpenHelper.ValidationResult(false, "phase_lock_analytics(com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockAnalytics).\n"
                            + " Expected:\n" + _infoPhaseLockAnalytics + "\n"
                            + " Found:\n" + _existingPhaseLockAnalytics);
                }
                // location expects nine columns. Only status, accuracy and has_accuracy are NOT
                // NULL, and each has a default.
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(9);
                _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // accuracy expects default "0.0" here, while the accuracy of sampling_locations
                // below expects none. The two tables must not be unified without changing both
                // CREATE statements.
                _columnsLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("has_accuracy", new TableInfo.Column("has_accuracy", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                final TableInfo _existingLocation = TableInfo.read(_db, "location");
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "location(com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceLocation).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                // sampling_locations also expects nine columns, with id default "0" and
                // calculations_status default "0".
                final HashMap<String, TableInfo.Column> _columnsSamplingLocations = new HashMap<String, TableInfo.Column>(9);
                _columnsSamplingLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("calculations_status", new TableInfo.Column("calculations_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // The null default here matches the CREATE statement, where accuracy is REAL NOT
                // NULL with no DEFAULT clause.
                _columnsSamplingLocations.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("has_accuracy", new TableInfo.Column("has_accuracy", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSamplingLocations.put("location_provider", new TableInfo.Column("location_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSamplingLocations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSamplingLocations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSamplingLocations = new TableInfo("sampling_locations", _columnsSamplingLocations, _foreignKeysSamplingLocations, _indicesSamplingLocations);
                final TableInfo _existingSamplingLocations = TableInfo.read(_db, "sampling_locations");
                if (!_infoSamplingLocations.equals(_existingSamplingLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "sampling_locations(com.fenvelia.mobilock.nuovo.sdk.internal.db.SamplingLocation).\n"
                            + " Expected:\n" + _infoSamplingLocations + "\n"
                            + " Found:\n" + _existingSamplingLocations);
                }
                // nuovo_download expects 15 columns. Defaults are "-1" for download_type, "0" for
                // processed and "1" for download_attempt.
                final HashMap<String, TableInfo.Column> _columnsNuovoDownload = new HashMap<String, TableInfo.Column>(15);
                _columnsNuovoDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("version_name", new TableInfo.Column("version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("processed", new TableInfo.Column("processed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("label_name", new TableInfo.Column("label_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("local_icon_path", new TableInfo.Column("local_icon_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNuovoDownload.put("download_attempt", new TableInfo.Column("download_attempt", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNuovoDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNuovoDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNuovoDownload = new TableInfo("nuovo_download", _columnsNuovoDownload, _foreignKeysNuovoDownload, _indicesNuovoDownload);
                final TableInfo _existingNuovoDownload = TableInfo.read(_db, "nuovo_download");
                if (!_infoNuovoDownload.equals(_existingNuovoDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "nuovo_download(com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload).\n"
                            + " Expected:\n" + _infoNuovoDownload + "\n"
                            + " Found:\n" + _existingNuovoDownload);
                }
                // phone_numbers expects white_listed as NOT NULL with default "1".
                final HashMap<String, TableInfo.Column> _columnsPhoneNumbers = new HashMap<String, TableInfo.Column>(3);
                _columnsPhoneNumbers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumbers.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumbers.put("white_listed", new TableInfo.Column("white_listed", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumbers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhoneNumbers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhoneNumbers = new TableInfo("phone_numbers", _columnsPhoneNumbers, _foreignKeysPhoneNumbers, _indicesPhoneNumbers);
                final TableInfo _existingPhoneNumbers = TableInfo.read(_db, "phone_numbers");
                if (!_infoPhoneNumbers.equals(_existingPhoneNumbers)) {
                    return new RoomOpenHelper.ValidationResult(false, "phone_numbers(com.fenvelia.mobilock.nuovo.sdk.internal.models.PhoneNumber).\n"
                            + " Expected:\n" + _infoPhoneNumbers + "\n"
                            + " Found:\n" + _existingPhoneNumbers);
                }
                // Reached only when every table matched. No message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6155338b7c83dd3df2b5d4d6295ed524", "898a06d4017aadb83948fd083b8e78b5");
        // configuration.name becomes the file name. A null name makes SupportSQLiteOpenHelper use
        // an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory only builds the helper. The file itself is opened, and the callback's hooks
        // run, when a readable or writable database is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker watches exactly the sixteen names passed here. Observers can be registered only
     * for these names, so a new table must be added to this list too. The empty maps mean no FTS
     * shadow tables and no views have to be traced back to base tables.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config","settings","messages","lock_schedule","lock_schedule_analytics","used_codes","blocked_uninstall_packages","hidden_apps","device_properties","phase_lock_settings","phase_lock_apps","phase_lock_analytics","location","sampling_locations","nuovo_download","phone_numbers");
    }

    /**
     * Removes every row from every table while keeping the schema, then checkpoints the
     * write-ahead log and compacts the file when possible.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread, unless main-thread queries were allowed in the configuration,
        // because the deletes, checkpoint and VACUUM all touch disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase's transaction methods rather than the raw database, so
            // Room's invalidation bookkeeping wraps the deletes. All sixteen deletes commit
            // together or not at all.
            super.beginTransaction();
            // No table has foreign keys, so the order of the deletes is free. DELETE leaves
            // sqlite_sequence alone, so AUTOINCREMENT tables keep counting. For example, if
            // settings last used id 7, the next row inserted after clearing gets id 8.
            _db.execSQL("DELETE FROM `config`");
            _db.execSQL("DELETE FROM `settings`");
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `lock_schedule`");
            _db.execSQL("DELETE FROM `lock_schedule_analytics`");
            _db.execSQL("DELETE FROM `used_codes`");
            _db.execSQL("DELETE FROM `blocked_uninstall_packages`");
            _db.execSQL("DELETE FROM `hidden_apps`");
            _db.execSQL("DELETE FROM `device_properties`");
            _db.execSQL("DELETE FROM `phase_lock_settings`");
            _db.execSQL("DELETE FROM `phase_lock_apps`");
            _db.execSQL("DELETE FROM `phase_lock_analytics`");
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `sampling_locations`");
            _db.execSQL("DELETE FROM `nuovo_download`");
            _db.execSQL("DELETE FROM `phone_numbers`");
            // Reached only after every DELETE has succeeded. If one throws, this is skipped and
            // endTransaction rolls back all of them.
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction always closes, whether it commits or rolls back.
            super.endTransaction();
            // A FULL checkpoint moves write-ahead-log content into the main database file. The
            // cursor is closed at once because only the side effect matters. This also runs after
            // a failed transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When clearAllTables was called within an
            // outer transaction that the endTransaction above did not close, compaction is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Keys are the DAO interface types the getters below return. Each value is the list from a
     * static call on the implementation class that the matching getter builds, for example
     * AppConfigDao with ConfigDao_Impl and HiddenAppsDao2 with MessageDao_Impl. When a DAO is
     * added or its implementation changed, this pairing must follow the getter.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppConfigDao.class, ConfigDao_Impl.a());
        _typeConvertersMap.put(NuovoDownloadDao.class, SettingsDao_Impl.e());
        _typeConvertersMap.put(HiddenAppsDao2.class, MessageDao_Impl.g());
        _typeConvertersMap.put(BlockedUninstallPackagesDao2.class, LockScheduleDao_Impl.d());
        _typeConvertersMap.put(LockScheduleAnalyticsDao.class, LockScheduleAnalyticsDao_Impl.c());
        _typeConvertersMap.put(PhoneNumberDao.class, UsedCodesDao_Impl.c());
        _typeConvertersMap.put(BlockedUninstallPackagesDao.class, BlockedUninstallPackagesDao_Impl.c());
        _typeConvertersMap.put(HiddenAppsDao.class, HiddenAppsDao_Impl.c());
        _typeConvertersMap.put(DevicePropertiesDao.class, DevicePropertiesDao_Impl.d());
        _typeConvertersMap.put(PhaseLockSettingsDao.class, PhaseLockSettingsDao_Impl.a());
        _typeConvertersMap.put(PhaseLockAppsDao.class, PhaseLockAppsDao_Impl.c());
        _typeConvertersMap.put(PhaseLockAnalyticsDao.class, PhaseLockAnalyticsDao_Impl.c());
        _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.d());
        _typeConvertersMap.put(BlockedItemDao.class, SamplingLocationDao_Impl.a());
        _typeConvertersMap.put(NuovoDownloadDao2.class, NuovoDownloadDao_Impl.a());
        _typeConvertersMap.put(DeviceLocationDao.class, PhoneNumberDao_Impl.c());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are required, so Room receives an empty set.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty fixed-size list whatever spec map is passed, so this class contributes no
     * upgrade steps between schema versions.
     */
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked lazy creation. After the first call, the unlocked read returns the cached
     * MessageDao_Impl without locking. On a miss, the check repeats under this object's lock so
     * two racing threads cannot each build one, and the volatile field publishes the finished
     * object to threads that skip the lock.
     */
    @Override
    public HiddenAppsDao2 blockedUninstallPackagesDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                // Checked again because another thread may have filled the field while this one
                // waited for the lock.
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    /**
     * Same pattern as the getter above: builds a ConfigDao_Impl on first use and returns that one
     * instance on every later call.
     */
    @Override
    public AppConfigDao appConfigDao() {
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized(this) {
                if(_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
                return _configDao;
            }
        }
    }

    /**
     * Same pattern: builds a SettingsDao_Impl into _settingsDao once and returns it from then on.
     */
    @Override
    public NuovoDownloadDao nuovoDownloadDao() {
        if (_settingsDao != null) {
            return _settingsDao;
        } else {
            synchronized(this) {
                if(_settingsDao == null) {
                    _settingsDao = new SettingsDao_Impl(this);
                }
                return _settingsDao;
            }
        }
    }

    /**
     * Same pattern: builds a LockScheduleDao_Impl into _lockScheduleDao once and returns it from
     * then on.
     */
    @Override
    public BlockedUninstallPackagesDao2 usedCodesDao() {
        if (_lockScheduleDao != null) {
            return _lockScheduleDao;
        } else {
            synchronized(this) {
                if(_lockScheduleDao == null) {
                    _lockScheduleDao = new LockScheduleDao_Impl(this);
                }
                return _lockScheduleDao;
            }
        }
    }

    /**
     * Same pattern for LockScheduleAnalyticsDao_Impl. Every getter locks the same object, so first
     * calls to different getters wait for each other briefly, and later calls never lock.
     */
    @Override
    public LockScheduleAnalyticsDao lockScheduleAnalyticsDao() {
        if (_lockScheduleAnalyticsDao != null) {
            return _lockScheduleAnalyticsDao;
        } else {
            synchronized(this) {
                if(_lockScheduleAnalyticsDao == null) {
                    _lockScheduleAnalyticsDao = new LockScheduleAnalyticsDao_Impl(this);
                }
                return _lockScheduleAnalyticsDao;
            }
        }
    }

    /**
     * Same pattern: builds a UsedCodesDao_Impl into _usedCodesDao once and returns it from then
     * on.
     */
    @Override
    public PhoneNumberDao phoneNumberDao() {
        if (_usedCodesDao != null) {
            return _usedCodesDao;
        } else {
            synchronized(this) {
                if(_usedCodesDao == null) {
                    _usedCodesDao = new UsedCodesDao_Impl(this);
                }
                return _usedCodesDao;
            }
        }
    }

    /**
     * Same pattern: builds a BlockedUninstallPackagesDao_Impl into _blockedUninstallPackagesDao
     * once and returns it from then on.
     */
    @Override
    public BlockedUninstallPackagesDao syncSettingsDao() {
        if (_blockedUninstallPackagesDao != null) {
            return _blockedUninstallPackagesDao;
        } else {
            synchronized(this) {
                if(_blockedUninstallPackagesDao == null) {
                    _blockedUninstallPackagesDao = new BlockedUninstallPackagesDao_Impl(this);
                }
                return _blockedUninstallPackagesDao;
            }
        }
    }

    /**
     * Same pattern: builds a HiddenAppsDao_Impl into _hiddenAppsDao once and returns it from then
     * on.
     */
    @Override
    public HiddenAppsDao hiddenAppsDao() {
        if (_hiddenAppsDao != null) {
            return _hiddenAppsDao;
        } else {
            synchronized(this) {
                if(_hiddenAppsDao == null) {
                    _hiddenAppsDao = new HiddenAppsDao_Impl(this);
                }
                return _hiddenAppsDao;
            }
        }
    }

    /**
     * Same pattern: builds a DevicePropertiesDao_Impl into _devicePropertiesDao once and returns
     * it from then on.
     */
    @Override
    public DevicePropertiesDao lockScheduleDao() {
        if (_devicePropertiesDao != null) {
            return _devicePropertiesDao;
        } else {
            synchronized(this) {
                if(_devicePropertiesDao == null) {
                    _devicePropertiesDao = new DevicePropertiesDao_Impl(this);
                }
                return _devicePropertiesDao;
            }
        }
    }

    /**
     * Same pattern: builds a PhaseLockSettingsDao_Impl into _phaseLockSettingsDao once and returns
     * it from then on.
     */
    @Override
    public PhaseLockSettingsDao phaseLockAnalyticsDao() {
        if (_phaseLockSettingsDao != null) {
            return _phaseLockSettingsDao;
        } else {
            synchronized(this) {
                if(_phaseLockSettingsDao == null) {
                    _phaseLockSettingsDao = new PhaseLockSettingsDao_Impl(this);
                }
                return _phaseLockSettingsDao;
            }
        }
    }

    /**
     * Same pattern: builds a PhaseLockAppsDao_Impl into _phaseLockAppsDao once and returns it from
     * then on.
     */
    @Override
    public PhaseLockAppsDao phaseLockAppsDao() {
        if (_phaseLockAppsDao != null) {
            return _phaseLockAppsDao;
        } else {
            synchronized(this) {
                if(_phaseLockAppsDao == null) {
                    _phaseLockAppsDao = new PhaseLockAppsDao_Impl(this);
                }
                return _phaseLockAppsDao;
            }
        }
    }

    /**
     * Same pattern: builds a PhaseLockAnalyticsDao_Impl into _phaseLockAnalyticsDao once and
     * returns it from then on.
     */
    @Override
    public PhaseLockAnalyticsDao phaseLockingSettingsDao() {
        if (_phaseLockAnalyticsDao != null) {
            return _phaseLockAnalyticsDao;
        } else {
            synchronized(this) {
                if(_phaseLockAnalyticsDao == null) {
                    _phaseLockAnalyticsDao = new PhaseLockAnalyticsDao_Impl(this);
                }
                return _phaseLockAnalyticsDao;
            }
        }
    }

    /**
     * Same pattern: builds a LocationDao_Impl into _locationDao once and returns it from then on.
     */
    @Override
    public LocationDao messageDao() {
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if(_locationDao == null) {
                    _locationDao = new LocationDao_Impl(this);
                }
                return _locationDao;
            }
        }
    }

    /**
     * Same pattern: builds a SamplingLocationDao_Impl into _samplingLocationDao once and returns
     * it from then on.
     */
    @Override
    public BlockedItemDao blockedDao() {
        if (_samplingLocationDao != null) {
            return _samplingLocationDao;
        } else {
            synchronized(this) {
                if(_samplingLocationDao == null) {
                    _samplingLocationDao = new SamplingLocationDao_Impl(this);
                }
                return _samplingLocationDao;
            }
        }
    }

    /**
     * Same pattern: builds a NuovoDownloadDao_Impl into _nuovoDownloadDao once and returns it from
     * then on.
     */
    @Override
    public NuovoDownloadDao2 devicePropertiesDao() {
        if (_nuovoDownloadDao != null) {
            return _nuovoDownloadDao;
        } else {
            synchronized(this) {
                if(_nuovoDownloadDao == null) {
                    _nuovoDownloadDao = new NuovoDownloadDao_Impl(this);
                }
                return _nuovoDownloadDao;
            }
        }
    }

    /**
     * Same pattern: builds a PhoneNumberDao_Impl into _phoneNumberDao once and returns it from
     * then on.
     */
    @Override
    public DeviceLocationDao deviceLocationDao() {
        if (_phoneNumberDao != null) {
            return _phoneNumberDao;
        } else {
            synchronized(this) {
                if(_phoneNumberDao == null) {
                    _phoneNumberDao = new PhoneNumberDao_Impl(this);
                }
                return _phoneNumberDao;
            }
        }
    }
}
