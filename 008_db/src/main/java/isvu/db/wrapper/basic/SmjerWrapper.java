package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.SmjerTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * JavaBean wrapper of {@link SmjerTable} which corresponds to <tt>smjer</tt> table in database.<p>
 * It enables language dependant logic for updating data.
 * It can be used to create <tt>Smjer</tt> table row, assign row values, insert row values into the database, update database table rows or fill quesry by example.<p>
 * {@link QBEManager} is used to generate a query by example for specified table row from <tt>Smjer</tt> JavaBean wrapper. {@link QBEManager} provides the generation of the following query types:
 * <ul>
 * <li> generation of simple query by example is provided with {@link SmjerWrapper#qbe}
 * <li> generation of complex query  by example is provided with {@link SmjerWrapper#qbe.likeqbe}
 * <li> generation of ISVU/VŠVO specific query by example is provided with {@link SmjerWrapper#qbe.vsvo_qbe}.
 * </ul>
 * @see QBEManager
 */
public class SmjerWrapper extends RowWrapperML {

    /** Public variable which contains result of {@link #getValue} method on {@link IntegerField}. <p>
     * Describes wrapped database table field <tt>sif_v_u</tt>. <p>
     * Identifikator veleučilišta.
     * */
    public IntegerField sifVU;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_smjer</tt>. <p>
     * Šifra studija.
     * */
    public SmallintField sifSmjer;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>krat_smjer</tt>. <p>
     * Kratka oznaka studija.
     * */
    public CharField kratSmjer;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_tip_smjer</tt>. <p>
     * 1 - sveučilišni studij2 - stručni studij
     * */
    public SmallintField sifTipSmjer;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_raz_studij</tt>. <p>
     * 1 - preddiplomski studij2 - diplomski studij
     * */
    public SmallintField sifRazStudij;

    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>nac_izvedbe</tt>. <p>
     * D - dnevniV - studij na daljinuI - izvanredni studijN - dnevni i izvanredni studij
     * */
    public CharField nacinIzvedbe;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>izvodjenje_studija</tt>. <p>
     * true - studij se izvodi.false - studij se ne izvodi, više se ne upisuje.
     * */
    public CharField izvodjenjeStudija;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_nad_smjer</tt>. <p>
     * Šifra nadređenog studija.
     * */
    public SmallintField sifNadSmjer;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ozn_el_ust_nast</tt>. <p>
     * Oznaka vertikale elemenata strukture studija.
     * */
    public CharField oznElUstNast;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>traje_el_ust_nast</tt>. <p>
     * Mjera trajanja elemenata strukture studija.
     * */
    public SmallintField trajeElUstNast;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>max_dozv_trajanje</tt>. <p>
     * Maksimalno dozvoljeno trajanje studija - u godinama.
     * */
    public SmallintField maxDozvTrajanje;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>br_el_upis_pod</tt>. <p>
     * Broj elemenata strukture studija za koje se može izvršiti podupis u akademskoj godini.
     * */
    public SmallintField brElUpisPod;
    /** Public variable which contains result of {@link #getValue} method on {@link IntegerField}. <p>
     * Describes wrapped database table field <tt>sif_strucni_naziv</tt>. <p>
     * Šifra stručnog naziva koji student stječe po završetku obrazovanja.
     * */
    public IntegerField sifStrucniNaziv;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>upis_paralelnog_ess</tt>. <p>
     * 0 - element strukture studija ne može s drugim studijem činiti paralelni studij2 - kombinirani studij koji se sastoji od jednog sveučilišnog i jednog stručnog studija3 - kombinirani studij koji se sastoji od dva sveučilišna studija
     * */
    public SmallintField upisParalelnogESS;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>ak_godina_od</tt>. <p>
     * Godina otvaranja studija (2000)
     * */
    public SmallintField akGodinaOd;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>ak_godina_do</tt>. <p>
     * Godina u kojoj je ugašen studij (1996)
     * */
    public SmallintField akGodinaDo;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ispisuje_se</tt>. <p>
     * true - ispisuje se ova oznaka studijafalse - ne ispisuje se
     * */
    public CharField ispisujeSe;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ispisuje_se_zav</tt>. <p>
     * Da li studij ima elemetne strukture tipa završni rad ili diplomski ispit
     * */
    public CharField ispisujeSeZav;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>postoji_dipl_zav_ispit</tt>. <p>
     * Da li element strukture studija ima status završni rad ili diplomski ispit? - DA , NE, NA
     * */
    public CharField postojiDiplZavIspit;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ocjena_zav_rad</tt>. <p>
     * Tip zaključne ocjene za završni rad: 2, 3 ili 4
     * */
    public CharField ocjenaZavRad;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>obrana_zav_rad</tt>. <p>
     * Zakon o znanstvenoj djeloatnosti i visokom obrazovanju propisuje dvije vrste javne obrane za završni rad: Javna obrana (studenti završnog rada koji izrade završni rad u paru ili u cijelosti zamjene obranu završnog rada javnim prikazivanjem rada uz raspravu o njemu) (JO)Usmena obrana (obrana samo pred povjerenstvom) (UO)
     * */
    public CharField obranaZavRad;
    /** Public variable which contains result of {@link #getValue} method on {@link DecimalField}. <p>
     * Describes wrapped database table field <tt>zav_ukupno_ECTS_bod</tt>. <p>
     * Koliko se ECTS stječe na sav završni rad, odnosno za tip završni ispit
     * */
    public DecimalField zavUkupnoECTSBod;

    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>zav_ECTS_od_ak_godina</tt>. <p>
     * Od koje godine se koriste ECTS kredit bodovi za završei rad, u koliko se ne koriste 0;  u suprotnom je upisana ak. godina od koje vrijedi ECTS
     * */
    public SmallintField zavECTSOdAkGodina;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_nac_gen_uk_ocjena_studij</tt>. <p>
     * Sifra nacina generiranja konacne ukupne ocjene: 1 - ocjena izracunata na temelju ocjena svih polozenih elemenata strukture studija uz zaokruzivanje, 2 - aritmeticka sredina ocjena na polozenim ispitima za spol (s decimalama), 3 - aritmeticka sredina ocjena na polozenim ispitima za spol (s decimalama), ako se poloze barem jedan koji ima ocjenu maksimalno dopuštene vrijednosti a inače (ako student nema niti jedne polozene spol) ocjena najnizeg dopuštenog za spol, 4 - aritmeticka sredina ocjena na polozenim ispitima za stjecenje naziva (s decimalama), 5 - aritmeticka sredina ocjena na polozenim ispitima za stjecenje naziva (s decimalama), ako se poloze barem jedan koji ima ocjenu maksimalno dopuštene vrijednosti a inače (ako student nema niti jedne polozene spol) ocjena najnizeg dopuštenog za spol,
     * */
    public SmallintField sifNacGenUkOcjenaStudij;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>broj_decimala_uk_ocjena_studij</tt>. <p>
     * Broj decimala u ukupnoj ocjenu studiju
     * */
    public SmallintField brojDecimalaUkOcjenaStudij;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>nastavnik_index</tt>. <p>
     * Voditelj elementa strukture studija
     * */
    public CharField nastavnikIndex;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>model_studij</tt>. <p>
     * Šifra modela studija. Primjeri: A, B, C, ...
     * */
    public CharField modelStudij;
    /** Public variable which contains result of {@link #getValue} method on {@link IntegerField}. <p>
     * Describes wrapped database table field <tt>sif_stud_prog</tt>. <p>
     * Šifra predložene studijske godine kod predprijave. ako sifra > 0 ne može se brisati i mijenjati...
     * */
    public IntegerField sifStudProg;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ozn_jezik_izvodjenja_studija</tt>. <p>
     * Oznaka jezika izvodjenja studija
     * */
    public CharField oznJezikIzvodjenjaStudija;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>komentar</tt>. <p>
     * Napomene
     * */
    public CharField komentar;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>naz_smjer</tt>. <p>
     * Naziv studija
     * */
    public CharField nazSmjer;

    /** Public variable which contains this  {@link SmjerWrapper} parent {@link ElUstNastWrapper}.
     * @see ElUstNastWrapper
     */
    public ElUstNastWrapper elUstNast;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link OrgJedWrapper}.
     * @see OrgJedWrapper
     */
    public OrgJedWrapper orgJed;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link SmjerTerminalWrapper}.
     * @see SmjerTerminalWrapper
     */
    public SmjerTerminalWrapper nadSmjer;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link StrucniNazivWrapper}.
     * @see StrucniNazivWrapper
     */
    public StrucniNazivWrapper strucniNaziv;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link TipSmjerWrapper}.
     * @see TipSmjerWrapper
     */
    public TipSmjerWrapper tipSmjer;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link RazStudijWrapper}.
     * @see RazStudijWrapper
     */
    public RazStudijWrapper razStudij;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link NacGenUkOcjenaStudijWrapper}.
     * @see NacGenUkOcjenaStudijWrapper
     */
    public NacGenUkOcjenaStudijWrapper nacGenUkOcjenaStudij;
    /** Public variable which contains this  {@link SmjerWrapper} parent {@link JezikWrapper}.
     * @see JezikWrapper
     */
    public JezikWrapper jezik;

    /** Constant representing studentska database model. Refers to the database and table (student affairs model) used when inserting, updating or deleting data.
     * @see SmjerWrapper#setDbModel
     */
    public static final String STUDENTSKA = "studentska";
    /** Constant representing zavodska database model. Refers to the database and table (institute affairs model) used when inserting, updating or deleting data.
     * @see SmjerWrapper#setDbModel
     */
    public static final String ZAVODSKA = "zavodska";
    /**  Constant representing pds database model. Refers to the database (PDS model) used when inserting, updating or deleting data.
     * @see SmjerWrapper#setDbModel
     */
    public static final String PDS = "pds";
    public static final String ISVUADMINKOORDINATOR = "isvukoord";

    /** Variable representing model used when inserting, updating or deleting data.
    $STUDENTSKA  refers to the studentska database and table. 
    $ZAVODSKA refers to the zavodska database and table. 
    */
    protected static String dbModel = STUDENTSKA;

    /** Constructs SmjerWrapper with provided parameters.
     * @param name wrapper name. SmjerWrapper can be named with this parameter
     * @param childWrapper SmjerWrapper child wrapper.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param constraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerWrapper instance
     * @see hr.fer.zpm.db.util.DatabaseToolkit
     * @see hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint
     */
    public SmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint constraint) {
	// Same order as the other wrappers, except that the select name may be switched right after
	// the table is set.
	super(name);
        // The toolkit and connection may be null, as the shorter constructors pass them.
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
	setChildWrapper(childWrapper);
	// The table must exist before its select name is changed on the next lines.
	setTable(new SmjerTable());
        // Reads the static dbModel at construction. It must not be null. Only the select name
        // changes; the insert, update and delete names stay as the table sets them.
        if ( dbModel.equals(ZAVODSKA) || dbModel.equals(ISVUADMINKOORDINATOR) ) {
	    // useOuterLangJoin and useNaturalLangJoin overwrite this name if they are called later.
	    table.setSelectName("vSmjerVU");
        }
	if (continueExpand("elUstNast", constraint)) {
	    elUstNast = new ElUstNastWrapper("elUstNast", this, databaseToolkit, connection, constraint);
	    addParentWrapper(elUstNast, "fkSmjerElUstNast");
	}
	if (continueExpand("orgJed", constraint)) {
	    orgJed = new OrgJedWrapper("orgJed", this, databaseToolkit, connection, constraint);
	    addParentWrapper(orgJed, "fkSmjerOrgJed");
	}
	// The superior study is wrapped as SmjerTerminalWrapper, which has no nadSmjer parent of its
	// own, so this self-reference expands only one level.
	if (continueExpand("nadSmjer", constraint)) {
	    // The field name, the expansion key and the wrapper name are all "nadSmjer", which keeps
	    // the constraint key and the join name in agreement.
	    nadSmjer = new SmjerTerminalWrapper("nadSmjer", this, databaseToolkit, connection, constraint);
	    addParentWrapper(nadSmjer, "fkSmjerNadSmjer");
	}
	// The relation name matches the one SmjerTerminalWrapper uses for the same parent.
	if (continueExpand("strucniNaziv", constraint)) {
	    strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, databaseToolkit, connection, constraint);
	    addParentWrapper(strucniNaziv, "fkSmjerStrucniNaz");
	}
	if (continueExpand("tipSmjer", constraint)) {
	    tipSmjer = new TipSmjerWrapper("tipSmjer", this, databaseToolkit, connection, constraint);
	    addParentWrapper(tipSmjer, "fkSmjerTipSmjer");
	}
	if (continueExpand("razStudij", constraint)) {
	    razStudij = new RazStudijWrapper("razStudij", this, databaseToolkit, connection, constraint);
	    addParentWrapper(razStudij, "fkSmjerRazStudij");
	}
	if (continueExpand("nacGenUkOcjenaStudij", constraint)) {
	    nacGenUkOcjenaStudij = new NacGenUkOcjenaStudijWrapper("nacGenUkOcjenaStudij", this, databaseToolkit, connection, constraint);
	    addParentWrapper(nacGenUkOcjenaStudij, "fkSmjerNacGenUkOcjenaStudij");
	}
	if (continueExpand("jezik", constraint)) {
	    jezik = new JezikWrapper("jezik", this, databaseToolkit, connection, constraint);
	    addParentWrapper(jezik, "fkSmjerJezik");
	}
	// Created after every parent is attached.
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
        //language fields in left join
        defaultLanguageFields = new WrapperField[] { nazSmjer };
        // The constructor sets the long name on every instance.
        nazSmjer.setLongName("Naziv elementa strukture studija");
    }

    /** Constructs SmjerWrapper with the specified name.
     * @param name wrapper name. SmjerWrapper can be named with this parameter
     */
    public SmjerWrapper(String name) {
	// No toolkit, connection or constraint.
	this(name, null, null, null, null);
    }

    /** Constructs SmjerWrapper and sets up the {@link #constraint}.
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerWrapper instance
     */
    public SmjerWrapper(RowWrapperExpandConstraint expandConstraint) {
	// Default name "smjer".
	this("smjer", null, null, null, expandConstraint);
    }

    /** Contructs the default SmjerWrapper. */	
    public SmjerWrapper() {
	// Default name, no constraint, so all allowed parents are expanded.
	this("smjer", null, null, null, null);
    }

    /** Constructs the default SmjerWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     */
    public SmjerWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
	// Default name, no child and no constraint.
	this("smjer", null, databaseToolkit, connection, null);
    }

    /** Constructs the default SmjerWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection} and sets up {@link #constraint}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerWrapper instance
     */
    public SmjerWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
	// Default name with no child wrapper.
	this("smjer", null, databaseToolkit, connection, expandConstraint);
    }

    /**
    Overridden method which uses language dependant LEFT JOIN on SmjerWrapper.
    */
    @Override
    public void useOuterLangJoin() {
        // Replaces any select name chosen from dbModel in the constructor, including vSmjerVU.
        getTable().setSelectName("ySmjer");
    }

    /** 
    Overridden method which uses language dependant NATURAL JOIN on SmjerWrapper.
    */
    @Override
    public void useNaturalLangJoin() {
        // Also replaces the dbModel-based select name; whichever call ran last decides the source.
        getTable().setSelectName("vSmjer");
    } 

    
    /** 
    Sets the {@link #dbModel} value to given <tt>newDbModel</tt> value.    
    @param newDbModel given $dbModel value.
    @see SmjerWrapper#STUDENTSKA
    @see SmjerWrapper#ZAVODSKA
    */
    public static void setDbModel(String newDbModel) {
	// Shared by all instances and not checked. It only affects wrappers constructed afterwards.
	// ISVUADMINKOORDINATOR and ZAVODSKA both select vSmjerVU; PDS and STUDENTSKA leave the table's
	// default.
	dbModel = newDbModel;
    }
    
    
    /** 
    Returns the {@link #dbModel} variable value.
    */
    public static String getDbModel() {
	// Returns the shared static value.
	return dbModel;
    }
    
}
