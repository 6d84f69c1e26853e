package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudentPDSTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.NarodWrapper;
import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;
import isvu.db.wrapper.basic.OpcinaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ProgIzobrazbeWrapper;
import isvu.db.wrapper.basic.SkolaWrapper;
import isvu.db.wrapper.basic.StrukaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studentPDS. Its parents orgJedNad, orgJed, progIzobrazbe, mjesto, skola,
 * narod, nivoPravaVlasnikP, opcina and struka are built only where the expand constraint allows,
 * so each may stay null.
 */
public class StudentPDSWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifStudProgUpisnikZavrsio;
	public SmallintField sifNivoaPrava;
	public SmallintField sifNarod;
	public IntegerField sifOpcinaRodj;
	public SmallintField sifProgIzobrazbe;
	public IntegerField sifSkola;
	public SmallintField sifStrukaZavSkola;
	public IntegerField sifStud;
	public CharField JMBG;
	public CharField OIB;
	public CharField spol;
	public DateField datRodj;
	public CharField opisKvalifikacije;
	public CharField imeStud;
	public CharField prezStud;
	public CharField MBZ;
	public DateField datPravaDo;
	public DateField datPravaOd;
	public CharField oznDrzavaRodj;
	public CharField postOznRodj;
	public DateField datPravaDoUmjetni;
	public DateField datPravaOdUmjetni;
	public DateField datumAzuriranja;
	public CharField djevPrezime;
	public SmallintField godZavSkola;
	public CharField imeMajka;
	public CharField imeOtac;
	public LongvarbinaryField potpis;
	public LongvarbinaryField slika;
	public CharField slobodanStud;

	public OrgJedWrapper orgJed;
	public ProgIzobrazbeWrapper progIzobrazbe;
	public MjestoWrapper mjesto;
	public SkolaWrapper skola;
	public NarodWrapper narod;
	public NivoPravaVlasnikPWrapper nivoPravaVlasnikP;
	public OpcinaWrapper opcina;
	public StrukaWrapper struka;

	public StudentPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudentPDSTable());

		if (continueExpand("orgJedNad", constraint)) {
			orgJed = new OrgJedWrapper("orgJedNad", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudentPDSOrgJedNad");
		}
		if (continueExpand("progIzobrazbe", constraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, toolkit, connection, constraint);
			addParentWrapper(progIzobrazbe, "fkStudentPDSProgIzobrazbe");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudentPDSMjesto");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkStudentPDSSkola");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkStudentPDSNarod");
		}
		if (continueExpand("nivoPravaVlasnikP", constraint)) {
			nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper("nivoPravaVlasnikP", this, toolkit, connection, constraint);
			addParentWrapper(nivoPravaVlasnikP, "fkStudentPDSNivoPravaVlasnikP");
		}
		if (continueExpand("opcina", constraint)) {
			opcina = new OpcinaWrapper("opcina", this, toolkit, connection, constraint);
			addParentWrapper(opcina, "fkStudentPDSOpcina");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkStudentPDSStruka");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudentPDSWrapper(RowWrapperExpandConstraint constraint) {
		this("studentPDS", null, null, null, constraint);
	}
}
