/*
 * Stands for one row of osobaKoristiDvoranu and, where the expand constraint allows, attaches its
 * dvorana row and its vOsobaUstPub row as parents over fkOsobaKoristiDvoranuDvorana and
 * fkOsobaKoristiDvoranuVOsobaUstPub. Both parents share this wrapper's toolkit, connection and
 * constraint and take it as their child. The QBE manager, references and default order are set
 * only once both checks are done.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OsobaKoristiDvoranuTable;

import java.sql.Connection;

/**
 * Row wrapper for table osobaKoristiDvoranu. Its parents dvorana, vOsobaUstPub are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OsobaKoristiDvoranuWrapper extends RowWrapper {

	public IntegerField sifDvorana;
	public IntegerField sifVU;
	public CharField oznOsoba;

	public DvoranaWrapper dvorana;
	public VOsobaUstPubWrapper vOsobaUstPub;

	public OsobaKoristiDvoranuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaKoristiDvoranuTable());

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkOsobaKoristiDvoranuDvorana");
		}
		// Tested independently of dvorana, so either parent can be present without the other.
		if (continueExpand("vOsobaUstPub", constraint)) {
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkOsobaKoristiDvoranuVOsobaUstPub");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OsobaKoristiDvoranuWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaKoristiDvoranu", null, null, null, constraint);
	}

	/**
	 * No-argument root: the name is osobaKoristiDvoranu and everything else is null.
	 */
	public OsobaKoristiDvoranuWrapper() {
		this("osobaKoristiDvoranu", null, null, null, null);
	}
}
