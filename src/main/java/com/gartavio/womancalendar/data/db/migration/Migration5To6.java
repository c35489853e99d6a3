package com.gartavio.womancalendar.data.db.migration;

public class Migration5To6 extends l6.b_2 {

    public Migration5To6() {
        super(5, 6);
    }

    /**
     * Only adds an empty weight table; no existing rows are touched. weight_value is a required
     * FLOAT.
     */
    private void createWeightTable(t6.c_2 database) {
        //1. create weights table
        database.u("CREATE TABLE `weight` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`weight_value` FLOAT NOT NULL, " +
                "`measured_at` TEXT NOT NULL)"
        );
    }

    @Override
    public void b(t6.c_2 database) {
        createWeightTable(database);
    }

}
