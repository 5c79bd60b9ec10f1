/*
 * Room database over five entity tables at schema version 3, with one DAO accessor per table.
 * getDatabase hands out a single process-wide instance, built on first use under a lock on the
 * companion object. MIGRATION_2_3 upgrades a version 2 file by adding five text columns to
 * Project. Any other version gap is handled by dropping and recreating the tables.
 */
package com.zalladex.project.tools.configapp.data

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [Project::class, Item::class, Unit::class, Room::class, Device::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao
    abstract fun itemDao(): ItemDao
    abstract fun unitDao(): UnitDao
    abstract fun roomDao(): RoomDao
    abstract fun deviceDao(): DeviceDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // With no registered path between two versions, fallbackToDestructiveMigration
                // recreates every table and loses its data; going from 2 to 3 uses MIGRATION_2_3
                // instead.
                val instance = androidx.room.Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "fvl_database"
                )
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_2_3)
                    .build()
                INSTANCE = instance
                instance
            }
        }

        /**
         * The DEFAULT '' lets existing Project rows satisfy NOT NULL. Room checks the migrated
         * table against the Project entity, so these names and types must agree with it.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加新的列到现有表中
                database.execSQL("ALTER TABLE Project ADD COLUMN quickUnits TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Project ADD COLUMN quickUnitNums TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Project ADD COLUMN quickRoomNums TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Project ADD COLUMN quickDepartments TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Project ADD COLUMN quickDepartmentNums TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
