package com.fenvelia.mobilock.nuovo.sdk.internal.db

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migrations of nuovo.db to version 16. Everything in it is fetched again from the server, so
 * a database of an older version is rebuilt with the version-16 tables.
 */
class AppMigrations(private val context: Context?) {
    val migrations: Array<Migration>
        get() = (1 until VERSION).map { RebuildMigration(it) }.toTypedArray()

    private class RebuildMigration(from: Int) : Migration(from, VERSION) {
        override fun migrate(db: SupportSQLiteDatabase) {
            for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
            for (create in CREATE_STATEMENTS) db.execSQL(create)
        }
    }

    companion object {
        const val VERSION = 16

        private val TABLES = arrayOf(
            "config",
            "settings",
            "messages",
            "lock_schedule",
            "lock_schedule_analytics",
            "used_codes",
            "blocked_uninstall_packages",
            "hidden_apps",
            "device_properties",
            "phase_lock_settings",
            "phase_lock_apps",
            "phase_lock_analytics",
            "location",
            "sampling_locations",
            "nuovo_download",
            "phone_numbers"
        )

        private val CREATE_STATEMENTS = arrayOf(
            "CREATE TABLE IF NOT EXISTS `config` (`id` TEXT NOT NULL, `base_url` TEXT, `qr_code_key` TEXT, `raw` TEXT, `auto_enroll` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_state` INTEGER NOT NULL, `hide_agent` INTEGER NOT NULL, `allow_outgoing_calls` INTEGER NOT NULL, `allow_messaging_app` INTEGER NOT NULL, `allow_factory_reset` INTEGER NOT NULL, `allow_usb_debugging` INTEGER NOT NULL, `allow_safe_mode` INTEGER NOT NULL, `ping_duration` INTEGER NOT NULL, `homepage_url` TEXT, `frp_ids` TEXT, `add_account` TEXT NOT NULL, `frp_id` TEXT, `mapped_imsi_numbers` TEXT, `lock_on_sim_swap` INTEGER NOT NULL, `device_state_reason` TEXT, `persist_do_state` INTEGER NOT NULL, `disable_unknown_sources` INTEGER NOT NULL DEFAULT 0, `lock_screen_message` TEXT, `block_message` TEXT, `enforce_sim_carrier_all_slots` INTEGER NOT NULL, `whitelisted_sms_senders` TEXT, `lock_validation_pattern` TEXT, `unlock_validation_pattern` TEXT)",
            "CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `content` TEXT, `sender_id` TEXT, `sender_name` TEXT, `sent_at` TEXT, `seen_at` TEXT, `ack` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `job_id` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `lock_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `start_schedule` INTEGER NOT NULL, `end_schedule` INTEGER NOT NULL, `lock_date` INTEGER NOT NULL, `lock_time` TEXT, `unlock_after` INTEGER NOT NULL, `lock_even_online` INTEGER NOT NULL, `lock_only_offline` INTEGER NOT NULL, `lock_on_last_day_of_month` INTEGER NOT NULL, `first_lock_date_in_millis` INTEGER NOT NULL, `next_lock_date_in_millis` INTEGER NOT NULL, `lock_dates` TEXT)",
            "CREATE TABLE IF NOT EXISTS `lock_schedule_analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_unique_id` TEXT, `name` TEXT, `date_time` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `used_codes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT)",
            "CREATE TABLE IF NOT EXISTS `blocked_uninstall_packages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)",
            "CREATE TABLE IF NOT EXISTS `hidden_apps` (`package_name` TEXT NOT NULL, `policy_type` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`package_name`))",
            "CREATE TABLE IF NOT EXISTS `device_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `uuid` TEXT, `meta_data` TEXT, `custom_fields` TEXT)",
            "CREATE TABLE IF NOT EXISTS `phase_lock_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `phase_lock_type` INTEGER NOT NULL DEFAULT -1, `phase_lock_mode` INTEGER NOT NULL DEFAULT -1, `phase_one_days` INTEGER NOT NULL DEFAULT 0, `phase_two_days` INTEGER NOT NULL DEFAULT 0, `skip_on_lock` INTEGER NOT NULL DEFAULT 1)",
            "CREATE TABLE IF NOT EXISTS `phase_lock_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `package_name` TEXT, `phase_number` INTEGER NOT NULL DEFAULT -1, `extra_field_one` TEXT)",
            "CREATE TABLE IF NOT EXISTS `phase_lock_analytics` (`id` INTEGER NOT NULL, `phase_unique_id` TEXT, `date_time` INTEGER NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `latitude` REAL, `longitude` REAL, `address` TEXT, `date_time` TEXT, `uuid` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `accuracy` REAL NOT NULL DEFAULT 0.0, `has_accuracy` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `sampling_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `latitude` REAL, `longitude` REAL, `date_time` TEXT, `uuid` TEXT, `calculations_status` INTEGER NOT NULL DEFAULT 0, `accuracy` REAL NOT NULL, `has_accuracy` INTEGER NOT NULL DEFAULT 0, `location_provider` TEXT)",
            "CREATE TABLE IF NOT EXISTS `nuovo_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_id` INTEGER NOT NULL, `download_type` INTEGER NOT NULL DEFAULT -1, `file_path` TEXT, `checksum` TEXT, `url` TEXT, `package_name` TEXT, `version_code` INTEGER NOT NULL, `version_name` TEXT, `processed` INTEGER NOT NULL DEFAULT 0, `label_name` TEXT, `icon_url` TEXT, `local_icon_path` TEXT, `updated_at` INTEGER NOT NULL, `download_attempt` INTEGER NOT NULL DEFAULT 1)",
            "CREATE TABLE IF NOT EXISTS `phone_numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `white_listed` INTEGER NOT NULL DEFAULT 1)"
        )
    }
}
