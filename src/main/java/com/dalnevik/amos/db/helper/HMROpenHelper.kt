package com.dalnevik.amos.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.dalnevik.amos.db.gen.DaoMaster
import org.greenrobot.greendao.database.Database

/**
 * Opens the app database. On a schema change the tables are created anew.
 */
class HMROpenHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) :
    DaoMaster.OpenHelper(context, name, factory) {

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        DaoMaster.dropAllTables(db, true)
        onCreate(db)
    }
}
