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

import isvu.db.table.basic.SmjerTerminalTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * JavaBean wrapper of {@link SmjerTerminalTable} which corresponds to <tt>smjer</tt> view in database.<p>
 * It enables language independant logic for retrieving data.
 * It can be used to create <tt>SmjerTerminal</tt> table row, assign row values, insert row values into the database, update database table rows or fill quesry by example.<p>
 * {@link QBEManager} is used to generate a query by example for specified table row from <tt>SmjerTerminal</tt> JavaBean wrapper. {@link QBEManager} provides the generation of the following query types:
 * <ul>
 * <li> generation of simple query by example is provided with {@link SmjerTerminalWrapper#qbe}
 * <li> generation of complex query  by example is provided with {@link SmjerTerminalWrapper#qbe.likeqbe}
 * <li> generation of ISVU/VŠVO specific query by example is provided with {@link SmjerTerminalWrapper#qbe.vsvo_qbe}.
 * </ul>
 * @see QBEManager
 */
public class SmjerTerminalWrapper extends RowWrapperML {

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
     * 1 - sveučilišni studij2 - stručni studij.
     * */
    public SmallintField sifTipSmjer;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>sif_raz_studij</tt>. <p>
     * 1 - preddiplomski studij2 - diplomski studij.
     * */
    public SmallintField sifRazStudij;

    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>nac_izvedbe</tt>. <p>
     * D - dnevniV - studij na daljinuI - izvanredni studijN - dnevni i izvanredni studij.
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
     * 0 - element strukture studija ne može s drugim studijem činiti paralelni studij2 - kombinirani studij koji se sastoji od jednog sveučilišnog i jednog stručnog studija3 - kombinirani studij koji se sastoji od dva sveučilišna studija.
     * */
    public SmallintField upisParalelnogESS;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>ak_godina_od</tt>. <p>
     * Godina otvaranja studija (2000).
     * */
    public SmallintField akGodinaOd;
    /** Public variable which contains result of {@link #getValue} method on {@link SmallintField}. <p>
     * Describes wrapped database table field <tt>ak_godina_do</tt>. <p>
     * Godina u kojoj je ugašen studij (1996).
     * */
    public SmallintField akGodinaDo;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ispisuje_se</tt>. <p>
     * true - ispisuje se ova oznaka studijafalse - ne ispisuje se.
     * */
    public CharField ispisujeSe;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ispisuje_se_zav</tt>. <p>
     * Da li studij ima elemetne strukture tipa završni rad ili diplomski ispit.
     * */
    public CharField ispisujeSeZav;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>postoji_dipl_zav_ispit</tt>. <p>
     * Da li element strukture studija ima status završni rad ili diplomski ispit? - DA , NE, NA
     * */
    public CharField postojiDiplZavIspit;
    /** Public variable which contains result of {@link #getValue} method on {@link CharField}. <p>
     * Describes wrapped database table field <tt>ocjena_zav_rad</tt>. <p>
     * Tip zaključne ocjene za završni rad: 2, 3 ili 4.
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
     * Voditelj elementa strukture studija.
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
     * Oznaka jezika izvodjenja studija.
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

    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link ElUstNastWrapper}.
     * @see ElUstNastWrapper
     */
    public ElUstNastWrapper elUstNast;
    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link OrgJedWrapper}.
     * @see OrgJedWrapper
     */
    public OrgJedWrapper orgJed;
    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link StrucniNazivWrapper}.
     * @see StrucniNazivWrapper
     */
    public StrucniNazivWrapper strucniNaziv;
    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link TipSmjerWrapper}.
     * @see TipSmjerWrapper
     */
    public TipSmjerWrapper tipSmjer;
    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link RazStudijWrapper}.
     * @see RazStudijWrapper
     */
    public RazStudijWrapper razStudij;
    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link NacGenUkOcjenaStudijWrapper}.
     * @see NacGenUkOcjenaStudijWrapper
     */
    public NacGenUkOcjenaStudijWrapper nacGenUkOcjenaStudij;
    /** Public variable which contains this  {@link SmjerTerminalWrapper} parent {@link JezikWrapper}.
     * @see JezikWrapper
     */
    public JezikWrapper jezik;

    /** Constructs SmjerTerminalWrapper with provided parameters.
     * @param name wrapper name. SmjerTerminalWrapper can be named with this parameter
     * @param childWrapper SmjerTerminalWrapper child wrapper.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param constraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerTerminalWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerTerminalWrapper instance
     * @see hr.fer.zpm.db.util.DatabaseToolkit
     * @see hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint
     */
    public SmjerTerminalWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint constraint) {
	// Same construction order as the other wrappers: table, then parents, then query-by-example,
	// references and ordering, then the language fields.
	super(name);
        // The toolkit and connection may be null. They are passed unchanged to every parent
        // wrapper below.
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
	setChildWrapper(childWrapper);
	// No dbModel switch here; the select name comes from the table unless one of the join methods
	// below replaces it.
	setTable(new SmjerTerminalTable());
	// This wrapper has no nadSmjer parent, so a SmjerWrapper whose nadSmjer is a
	// SmjerTerminalWrapper stops expanding that chain at this level.
	if (continueExpand("elUstNast", constraint)) {
	    // Each parent is given this wrapper as its child and the shared constraint.
	    elUstNast = new ElUstNastWrapper("elUstNast", this, databaseToolkit, connection, constraint);
	    addParentWrapper(elUstNast, "fkSmjerElUstNast");
	}
	if (continueExpand("orgJed", constraint)) {
	    orgJed = new OrgJedWrapper("orgJed", this, databaseToolkit, connection, constraint);
	    addParentWrapper(orgJed, "fkSmjerOrgJed");
	}
	if (continueExpand("strucniNaziv", constraint)) {
	    strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, databaseToolkit, connection, constraint);
	    // The relation name is the string the parent is attached under, so it must stay as it is.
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
	// Created after all parents are attached.
	setQBEManager(new QBEManager(this));
	setReferences();
	// Runs before the language fields are assigned below.
	setDefaultOrderBy();
        //language fields in left join
        defaultLanguageFields = new WrapperField[] { nazSmjer };
        // The long name is set in the constructor, so it replaces the table's text on every
        // instance.
        nazSmjer.setLongName("Naziv elementa strukture studija");
    }

    /** Constructs SmjerTerminalWrapper with the specified name.
     * @param name wrapper name. SmjerTerminalWrapper can be named with this parameter
     */
    public SmjerTerminalWrapper(String name) {
	// No toolkit, connection or constraint, so every allowed parent is expanded.
	this(name, null, null, null, null);
    }

    /** Constructs SmjerTerminalWrapper and sets up the {@link #constraint}.
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerTerminalWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerTerminalWrapper instance
     */
    public SmjerTerminalWrapper(RowWrapperExpandConstraint expandConstraint) {
	// Default name "smjerTerminal" with no connection.
	this("smjerTerminal", null, null, null, expandConstraint);
    }

    /** Contructs the default SmjerTerminalWrapper. */	
    public SmjerTerminalWrapper() {
	// Default name, no constraint.
	this("smjerTerminal", null, null, null, null);
    }

    /** Constructs the default SmjerTerminalWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     */
    public SmjerTerminalWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
	// Default name, no child and no constraint.
	this("smjerTerminal", null, databaseToolkit, connection, null);
    }

    /** Constructs the default SmjerTerminalWrapper with specified {@link hr.fer.zpm.db.util.DatabaseToolkit} instance and provided {@link java.sql.Connection} and sets up {@link #constraint}.
     * @param databaseToolkit {@link hr.fer.zpm.db.util.DatabaseToolkit} instance used for connecting to the database
     * @param connection {@link java.sql.Connection} instance used for connecting to the database
     * @param expandConstraint {@link hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint} instance used for specifying which SmjerTerminalWrapper's parent RowWrappers won't be instanced during the creation of the initial SmjerTerminalWrapper instance
    */
    public SmjerTerminalWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
	// Default name with no child wrapper.
	this("smjerTerminal", null, databaseToolkit, connection, expandConstraint);
    }

    /**
    Overridden method which uses language dependant LEFT JOIN on SmjerTerminalWrapper.
    */
    @Override
    public void useOuterLangJoin() {
        // Replaces the table's select name on this instance only. It is the left-join counterpart
        // of useNaturalLangJoin.
        getTable().setSelectName("ySmjer");
    }

    /** 
    Overridden method which uses language dependant NATURAL JOIN on SmjerTerminalWrapper.
    */
    @Override
    public void useNaturalLangJoin() {
        // Replaces the select name that any earlier call set; whichever join method ran last
        // decides the source.
        getTable().setSelectName("vSmjer");
    }  

}
