/*
 * Maps rows of the moguceVrijemeTMP table. It has no parent wrappers, so its constructor only
 * binds toolkit, connection, child wrapper and table, adds two extra hour-and-minute timestamps,
 * and finishes with the query-by-example manager, references and default order. The constraint
 * argument is only passed to the base setup, since nothing here is expanded.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.raspored.MoguceVrijemeTMPTable;

import java.sql.Connection;

/**
 * Row wrapper for table moguceVrijemeTMP.
 */
public class MoguceVrijemeTMPWrapper extends RowWrapper {

	public IntegerField sifMoguceVrijeme;
	public IntegerField sifVU;
	public SmallintField rbrDan;
	public SmallintField vrijemeOd;
	public SmallintField vrijemeDo;
	public SmallintField uvjetRbrDan;
	public TimestampField satOd;
	public TimestampField satDo;

	public MoguceVrijemeTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MoguceVrijemeTMPTable());

		// satOd and satDo use the HH:mm pattern. They are registered before setQBEManager, so both
		// exist by the time the manager is built.
		satOd = new TimestampField(this, "satOd", "", "", "HH:mm", 3, 4, true);
		addWrapperField(satOd);

		satDo = new TimestampField(this, "satDo", "", "", "HH:mm", 3, 4, true);
		addWrapperField(satDo);

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MoguceVrijemeTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public MoguceVrijemeTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("moguceVrijemeTMP", null, null, null, constraint);
	}

	public MoguceVrijemeTMPWrapper() {
		this("moguceVrijemeTMP", null, null, null, null);
	}

	public MoguceVrijemeTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		// This is the only shortcut that binds a toolkit and a connection; the other shortcuts
		// leave both null and pass no child wrapper.
		this("moguceVrijemeTMP", null, toolkit, connection, null);
	}
}
