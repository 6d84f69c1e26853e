/*
 * Wraps one paramSmjerAkGod row plus, where the expand constraint allows, its smjer parent over
 * fkParamSmjerAkGodSmjer. Besides the table columns it carries one extra field, akGodina2, which
 * the constructor builds and registers itself and which fillUnboundWrapperFields derives from
 * akGodina. The extra field is registered before the parent, and the QBE manager, references and
 * default ordering come last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamSmjerAkGodTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table paramSmjerAkGod. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamSmjerAkGodWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField dozvPromUpPredStudomat;
	public CharField ekvivPredUDozvBrUpPred;
	public CharField mozeUpisStudijSRazred;
	public CharField nepolPredIstiSemUKvoti;
	public CharField obvUpisNepolPred;
	public CharField upPredPrijeNizISem;
	public CharField upisGodinaBrucos;
	public DateField datumRokDo;
	public DateField datumRokOd;
	public SmallintField dozvBrIzlazUAkGodina;
	public CharField dozvRasponSemUppred;
	public CharField genOslobPismeni;
	public SmallintField brojAkGodinaMinECTS;
	public SmallintField dozvBrUpPredZahtDoAkGodina;
	public SmallintField dozvBrUppred;
	public SmallintField minECTSOsvojeno;
	public SmallintField dozvBrIzlazIzmedjuUpPred;
	public CharField obavioSveNePlacaBrucosStudomat;
	public CharField obavioSveUplataBrucos;
	public CharField mikrokvalifikacija;
	public CharField oznZakljucan;
	public CharField unutarStudija;
	public SmallintField akGodina2;

	public SmjerWrapper smjer;

	public ParamSmjerAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamSmjerAkGodTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Registers the extra field with the wrapper before the parent is added and before the QBE
		// manager, references and ordering are set up below. All of those steps therefore run with
		// akGodina2 already registered.
		addWrapperField(akGodina2);

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkParamSmjerAkGodSmjer");
		}

		// Comes after both the extra field and the optional smjer parent are in place.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamSmjerAkGodWrapper(RowWrapperExpandConstraint constraint) {
		this("paramSmjerAkGod", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper, passing null for child, toolkit, connection and constraint.
	 * Whether smjer is built then depends on how continueExpand treats null.
	 */
	public ParamSmjerAkGodWrapper() {
		this("paramSmjerAkGod", null, null, null, null);
	}

	/**
	 * Derives akGodina2 as the year after akGodina: a row with akGodina 100 yields akGodina2 101.
	 * When akGodina is null, nothing is written, so akGodina2 keeps whatever value it held before.
	 * The method is declared to throw SQLException, so callers must handle it.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
