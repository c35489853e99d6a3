package com.gartavio.womancalendar.data.db.migration;

public class Migration7To8 extends l6.b_2 {

    public Migration7To8() {
        super(7, 8);
    }

    /**
     * Only adds an empty basal_temperature table; no existing rows are touched. The value is a
     * required FLOAT.
     */
    private void createZalvoTiaTable(t6.c_2 database) {
        //1. create basal temperature table
        database.u("CREATE TABLE `basal_temperature` (" +
                "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`basal_temperature_value` FLOAT NOT NULL, " +
                "`measured_at` TEXT NOT NULL)"
        );
    }

    @Override
    public void b(t6.c_2 database) {
        createZalvoTiaTable(database);
    }

}
