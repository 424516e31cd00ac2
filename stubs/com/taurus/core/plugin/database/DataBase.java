package com.taurus.core.plugin.database;

import com.taurus.core.entity.ITArray;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// 替身：Taurus 数据库插件，经 JDBC 查询 db.url
public class DataBase {

	private static final DataBase me = new DataBase();

	public static DataBase use() {
		return me;
	}

	public ITArray executeQueryByTArray(String sql) throws SQLException {
		String url = System.getProperty("db.url",
				"jdbc:h2:mem:game;MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:account.sql'");
		try (Connection conn = DriverManager.getConnection(url);
				ResultSet rs = conn.createStatement().executeQuery(sql)) {
			List<Object> rows = new ArrayList<Object>();
			while (rs.next())
				rows.add(rs.getObject(1));
			return rows::size;
		}
	}
}
