package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.Named;
import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.util.SQL;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class RowWrapper implements Named, SQL {

    /** logger za SQL stringove */
    private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");
    /** logger za neocekivane exceptione */
    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
    
    /**
     * Logger.
     */
    private static Logger logger = Logger.getLogger(RowWrapper.class);

    /**
     * ime wrappera.
     */
    protected String name;

    /**
     * ime wrappera u SQL iskazima.
     */
    private String sqlAliasName;

    /**
     * tablica koju wrapper mapira.
     */
    protected DbTable table;

    /**
     * toolkit za spajanje na bazu.
     */
    protected DatabaseToolkit toolkit;

    /**
     * konekcija na bazu.
     */
    protected Connection connection;

    /**
     * parent wrapperi.
     */
    protected List parentWrappers;

    /**
     * lista stringova koji odgovaraju imenima vanjskih kljuceva za parent
     * wrappere. Redom odgovaraju listi parent wrappera.
     */
    protected List parentWrapperForKeys;

    /**
     * Lista cq head wrappera. Paralelna je s listom cqWrappers, tj. na istom
     * indeksu se nalazi par head wrapper / subservient wrapper.
     */
    public List cqHeadWrappers;

    /**
     * subservientski wrapperi, paralelno s cqHeadWrappers
     */
    public List cqWrappers;

    /**
     * polja mastera za korelaciju po cq head wrapperu, ako se razlikuju od
     * glavnog kljuca tablice
     */
    public HashMap cqMasterFormsWfieldArrays;

    /**
     * polja subservienta za korelaciju po cq head wrapperu, ako se razlikuju
     * od glavnog kljuca tablice
     */
    public HashMap cqSubservientFormsWfieldArrays;

    /**
     * da li da se ocuvaju uvjeti kada se koristi MF-QBE
     */
    private boolean retainMFQbeCond = false;

    /**
     * polja wrappera.
     */
    private ArrayMap wrapperFields;

    /**
     * mapa ime_u_bazi - ime_u_wrapperu, znaci od imena u bazi se dolazi do
     * imena u wrapperu.
     */
    private HashMap db_wrapperMap;

    /**
     * QBE manager za izgradnju upita
     */
    protected QBEManager qbeManager;

    /**
     * polja wrappera po kojima se sortira
     */
    public List orderByWrapperFields;

    /** smjerovi sortiranja pojedinih polja */
    public List orderBySortDirection;

    /**
     * da li je barem jedno polje ovog wrappera u orderBy listi terminalnog
     * wrappera
     */
    public boolean containsOrderByFields = false;

    /**
     * pripremljeni izraz za fetchRest()
     */
    protected DbPreparedStatement dbPreparedForFetch = null;

    /**
     * redoslijed dohvacenih polja u pripremljenom selectu, da bi se znalo koji
     * stupac ide u koje polje
     */
    private List allFetchedWrapperFields = null;

    /**
     * da li da se wrapper detachira; postavljaju ga detach metode
     */
    public boolean toBeDetached;

    /**
     * da li se biljezi modifikacija
     */
    protected boolean modRecording = false;

    /**
     * vrijednost zadnjeg inserta serial kljuca
     */
    private int lastSerialInserted = -1;

    /**
     * child wrapper, tj. wrapper kojemu je ovaj wrapper parent
     */
    private RowWrapper childWrapper = null;

    /**
     * opisno ime tablice
     */
    private String longName = null;
    /**
     * opis tablice
     */
    private String description = null;

    /**
     * polja wrappera koja tvore primarni kljuc
     */
    private WrapperField[] primKeyFieldsArray = null;

    /**
     * polja child wrappera koja odgovaraju vanjskom kljucu prema ovom
     * wrapperu. Lista se gradi pri prvom pozivu i zatim se ponovno koristi.
     */
    private ArrayList childWrapperFkeyWrapperFields = null;

    /**
     * da li je wrapper oznacen za check area
     */
    private boolean markedForCheckArea = false;

    /**
     * da li wrapper sadrzi polja za koja se ne dohvaca sadrzaj
     */
    private boolean containsFetchSuppressedFields = false;

    /**
     * token koji se u SQL izrazima zamjenjuje alias imenom wrappera
     */
    private static final String replaceString = "--table--";

    /** lista polja koja se iskljucuju iz provjere referencijalnog integriteta */
    private List checkRefConstraintExcludeList = null;

    /**
     * ime tablice za SELECT, ako se razlikuje od imena iz DbTable
     */
    private String tableSelectName = null;

    /**
     * da li lock baca exception ako redak ne postoji ili vraca false
     */
    private boolean lockThrowsExceptionOnNoRow = true;

    /**
     * posljednje primijenjena mapa parametara
     */
    private HashMap currentParameters = null;

    /**
     * da li se u ovom RowWrapper stablu parent tablice citaju u RepeatableRead
     * isolation levelu
     */
    private boolean parentLocking = false;

    /**
     * konstruktor postavlja ime i inicijalizira liste.
     * 
     * @param name
     *            ime wrappera
     */
    public RowWrapper(String name) {
        this.name = name;
        wrapperFields = new ArrayMap();
        parentWrappers = new ArrayList(5);
        parentWrapperForKeys = new ArrayList();
        wrapperFields = new ArrayMap();
        db_wrapperMap = new HashMap(10);
        orderByWrapperFields = new ArrayList(3);
        orderBySortDirection = new ArrayList(3);
        cqHeadWrappers = new ArrayList();
        cqWrappers = new ArrayList();
        cqMasterFormsWfieldArrays = new HashMap();
        cqSubservientFormsWfieldArrays = new HashMap();
    }

    /**
     * vraca ime wrappera.
     * 
     * @return ime wrappera
     */
    public String getName() {
        return name;
    }

    /**
     * postavlja child wrapper i od njega preuzima toolkit i konekciju.
     * 
     * @param childWrapper
     *            child wrapper ovog wrappera.
     */
    public void setChildWrapper(RowWrapper childWrapper) {
        this.childWrapper = childWrapper;
        if (childWrapper != null) {
            setDatabaseToolkitAndConnection(childWrapper.getDatabaseToolkit(),
                    childWrapper.getConnection());
        }
    }

    /**
     * vraca child wrapper, ili null ako nije definiran
     * 
     * @return child wrapper
     */
    public RowWrapper getChildWrapper() {
        return childWrapper;
    }

    /**
     * postavlja toolkit i konekciju. Ako child wrapper nije postavljen, a
     * oba parametra su null, koriste se defaultni toolkit i konekcija.
     * 
     * @param toolkit
     *            toolkit pripadajuceg database providera
     * @param connection
     *            JDBC konekcija
     */
    public void setDatabaseToolkitAndConnection(DatabaseToolkit toolkit,
            Connection connection) {
        // A wrapper with a child always takes the given pair, even nulls, because the pair comes
        // from the child. A root needs both values or neither; with neither, the defaults from
        // DbManager are used.
        if (childWrapper != null) {
            setDatabaseToolkit(toolkit);
            setConnection(connection);
        } else if (toolkit != null && connection != null) {
            setDatabaseToolkit(toolkit);
            setConnection(connection);
        } else if (toolkit == null && connection == null) {
            setDatabaseToolkit(DbManager.getDefaultToolkit());
            setConnection(DbManager.getDefaultConnection());
        } else {
            // A root given only one of toolkit and connection is treated as a configuration error
            // and stops with an Error, not an SQLException.
            throw new Error(getName() + " nepotpuni parametri u metodi "
                    + "setDatabaseToolkitAndConnection():\ntoolkit=" + toolkit
                    + "\nconnection=" + connection);
        }
    }

    /**
     * postavlja toolkit tom wrapperu
     * 
     * @param toolkit
     *            toolkit
     */
    public void setDatabaseToolkit(DatabaseToolkit toolkit) {
        this.toolkit = toolkit;
    }

    /**
     * vraca toolkit wrappera
     * 
     * @return toolkit wrappera
     */
    public DatabaseToolkit getDatabaseToolkit() {
        return toolkit;
    }

    /**
     * postavlja konekciju wrappera
     * 
     * @param connection
     *            konekcija
     */
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * vraca konekciju wrappera.
     * 
     * @return konekcija wrappera.
     */
    public Connection getConnection() {
        return connection;
    }

    /**
     * postavlja tablicu za ovaj wrapper i dodaje njena polja kao polja
     * wrappera.
     * 
     * @param table
     *            tablica
     */
    public void setTable(DbTable table) {
        this.table = table;
        table.setDatabaseToolkit(toolkit);
        addDefaultFields();
    }

    /**
     * Vraca tablicu koju wrapper mapira
     * 
     * @return tablica koju wrapper mapira
     */
    public DbTable getTable() {
        return table;
    }

    /**
     * vraca puni put wrappera, rekurzivno preko child wrappera
     * 
     * @return puni put wrappera
     */
    public String getFullPathName() {
        String fullName;

        if (getChildWrapper() != null) {
            fullName = getChildWrapper().getFullPathName() + "/" + getName();
        } else {
            fullName = "/" + getName();
        }
        return fullName;
    }

    /**
     * postavlja ime wrappera koje se koristi u SQL iskazima.
     * 
     * @param sqlAliasName
     *            SQL ime wrappera.
     */
    public void setSqlAliasName(String sqlAliasName) {
        this.sqlAliasName = sqlAliasName;
    }

    /**
     * vraca SQL ime wrappera. Ako nije postavljeno, generiraju se jedinstvena
     * imena za cijelo stablo od korijena.
     * 
     * @return SQL ime wrappera.
     */
    public String getSqlAliasName() {
        // The first request for an alias names the whole tree from the root, not just this
        // wrapper. That way all aliases in one SELECT come from one set and do not clash.
        if (sqlAliasName == null) {
            setUniqueSqlNamesForRoot();
        }
        return sqlAliasName;
    }

    /**
     * nalazi korijen stabla i od njega postavlja jedinstvena SQL imena
     */
    private void setUniqueSqlNamesForRoot() {

        RowWrapper w = this;
        while (w.getChildWrapper() != null) {
            w = w.getChildWrapper();
        }
        w.setUniqueSqlAliasNames();
    }

    /**
     * vraca ime tablice za SELECT. Ako nije posebno postavljeno, uzima se iz
     * tablice.
     * 
     * @return ime tablice za SELECT
     */
    public String getTableSelectName() {
        if (tableSelectName == null) {
            return getTable().getSelectName();
        }
        return tableSelectName;
    }

    /**
     * postavlja drugacije ime tablice za SELECT (npr. pogled nad tablicom).
     * 
     * @param tableSelectName
     *            ime za SELECT
     */
    public void setTableSelectName(String tableSelectName) {
        this.tableSelectName = tableSelectName;
    }

    /**
     * vraca polja wrappera.
     * 
     * @return polja wrappera.
     */
    public ArrayMap getWrapperFields() {
        return wrapperFields;
    }

    /**
     * vraca preslikavanje imena polja tablice u imena polja wrappera.
     * 
     * @return preslikavanje polja tablice u polja wrappera.
     */
    public HashMap getDb_WrapperMap() {
        return db_wrapperMap;
    }

    /**
     * dodaje par cq wrappera u paralelne liste
     * 
     * @param cqHeadWrapper
     *            head wrapper
     * @param cqWrapper
     *            subservient wrapper
     * @param cqMasterFormWfieldsArray
     *            polja mastera za korelaciju ili null
     * @param cqSubservientFormWfieldsArray
     *            polja subservienta za korelaciju ili null
     */
    public void addCqWrapperPair(RowWrapper cqHeadWrapper,
            RowWrapper cqWrapper, WrapperField[] cqMasterFormWfieldsArray,
            WrapperField[] cqSubservientFormWfieldsArray) {
        cqHeadWrappers.add(cqHeadWrapper);
        cqWrappers.add(cqWrapper);
        if (cqMasterFormWfieldsArray != null
                && cqSubservientFormWfieldsArray != null) {
            // The correlation arrays are stored only when both are given, keyed by the head
            // wrapper. getCorrelationJoinWherePart looks them up with the subservient wrapper as
            // the key.
            cqMasterFormsWfieldArrays.put(cqHeadWrapper,
                    cqMasterFormWfieldsArray);
            cqSubservientFormsWfieldArrays.put(cqHeadWrapper,
                    cqSubservientFormWfieldsArray);
        }
    }

    /**
     * dodaje parent wrapper.
     * 
     * @param wrapper
     *            parent wrapper.
     * @param forKey
     *            naziv vanjskog kljuca koji upucuje na taj wrapper
     */
    protected void addParentWrapper(RowWrapper wrapper, String forKey) {
        parentWrappers.add(wrapper);
        parentWrapperForKeys.add(forKey);
        wrapper.setChildWrapper(this);
    }

    /**
     * vraca listu parent wrappera.
     * 
     * @return lista parent wrappera.
     */
    public List getParentWrappers() {
        return parentWrappers;
    }

    /**
     * vraca listu imena vanjskih kljuceva, paralelnu s listom parent wrappera
     * 
     * @return lista imena vanjskih kljuceva.
     */
    public List getParentWrapperForKeys() {
        return parentWrapperForKeys;
    }

    /**
     * moze se overrideati da vrati imena polja tablice koja se dodaju u
     * wrapper
     * 
     * @return lista imena polja; null ili prazna lista znaci sva polja
     */
    protected List getFieldsToAdd() {
        return null;
    }

    /**
     * dodaje polja tablice kao polja wrappera, prema tipu polja.
     */
    private void addDefaultFields() {
        ArrayMap fields = table.getFields();
        WrapperField wf = null;

        List fieldsToAdd = getFieldsToAdd();
        boolean check = true;
        // A null or empty list from getFieldsToAdd means every table column becomes a wrapper
        // field.
        if (fieldsToAdd == null || fieldsToAdd.isEmpty()) {
            check = false;
        }
        for (int i = 0; i < fields.size(); i++) {
            DbField db = (DbField) fields.get(i);
            if (!check || fieldsToAdd.contains(db.getName())) {
                switch (db.getType()) {
                case Types.VARCHAR:
                case Types.CHAR:
                    wf = new CharField(this, db.getName(),
                            table.getDbManagerName(), db.getName(),
                            db.getOctetLength(), db.getCharLength(),
                            db.getShift(), db.isNullable(),
                            db.isCaseSensitiveSearch());
                    break;
                case Types.LONGVARCHAR:
                    wf = new LongvarcharField(this, db.getName(),
                            table.getDbManagerName(), db.getName(),
                            db.isNullable());
                    break;
                case Types.LONGVARBINARY:
                    if (db.isCompressed()) {
                        wf = new CompressedLongvarbinaryField(this, db
                                .getName(), table.getDbManagerName(), db
                                .getName(), db.isNullable());
                    } else {
                        wf = new LongvarbinaryField(this, db.getName(), table
                                .getDbManagerName(), db.getName(), db
                                .isNullable());
                    }
                    break;
                case Types.OTHER:
                    wf = new MultiValueField(this, db.getName(), table
                            .getDbManagerName(), db.getName(), db.isNullable());
                    break;
                case Types.SMALLINT:
                    wf = new SmallintField(this, db.getName(), table
                            .getDbManagerName(), db.getName(),
                            db.getFormat(), db.getDigits(), db.isSigned(),
                            db.isNullable());
                    break;
                case Types.INTEGER:
                    wf = new IntegerField(this, db.getName(), table
                            .getDbManagerName(), db.getName(),
                            db.getFormat(), db.getDigits(), db.isSigned(),
                            db.isNullable());
                    break;
                case Types.DECIMAL:
                    wf = new DecimalField(this, db.getName(), table
                            .getDbManagerName(), db.getName(),
                            db.getFormat(), db.getDigits(),
                            db.getDecimals(), db.isSigned(), db.isNullable());
                    break;
                case Types.FLOAT:
                case Types.DOUBLE:
                    wf = new DoubleField(this, db.getName(), table
                            .getDbManagerName(), db.getName(),
                            db.getFormat(), db.getDigits(),
                            db.getDecimals(), db.isSigned(), db.isNullable());
                    break;
                case Types.DATE:
                    wf = new DateField(this, db.getName(), table
                            .getDbManagerName(), db.getName(), db.getFormat(),
                            db.isNullable());
                    break;
                case Types.TIMESTAMP:
                    wf = new TimestampField(this, db.getName(), table.getDbManagerName(),
                            db.getName(),
                            db.getFormat(),
                            db.getUpperQualifier(),
                            db.getLowerQualifier(),
                            db.isNullable());
                    break;
                } // switch
                // A column whose type matches no case reuses wf from the previous column.
                addWrapperField(wf);
            } // if
        } // for
    }

    /**
     * dodaje polje u listu polja wrappera. Ako je polje "attribute bound", tada
     * se postavlja u mapu koja spaja imena polja tablice s imenima u wrapperu.
     * 
     * @param wfield
     *            polje za dodati
     */
    public void addWrapperField(WrapperField wfield) {

        wrapperFields.add(wfield);
        if ((wfield.isAttributeBound())) {
            // Only attribute bound fields get a column-name mapping. Lookups by column name return
            // null for all other fields.
            db_wrapperMap.put(wfield.getDbField().getName(), wfield.getName());
        }
    }

    /**
     * uklanja polje wrappera, iz mape imena i iz orderBy liste.
     * 
     * @param wfield
     *            polje za ukloniti.
     */
    public void removeWrapperField(WrapperField wfield) {
        wrapperFields.remove(wfield.getName());
        if (wfield.isAttributeBound()) {
            db_wrapperMap.remove(wfield.getDbField().getName());
        }
        orderByWrapperFields.remove(wfield);
    }

    /**
     * vraca polje wrappera s danim imenom.
     * 
     * @param wname
     *            ime polja wrappera
     * @return polje wrappera s danim imenom
     * 
     */
    public WrapperField getWrapperField(String wname) {
        return (WrapperField) wrapperFields.get(wname);
    }

    /**
     * vraca polje wrappera odredeno imenom polja tablice.
     * 
     * @param dname
     *            ime polja tablice
     * @return polje wrappera ili null
     */
    public WrapperField getWrapperFieldFromDbField(String dname) {
        String wname = (String) db_wrapperMap.get(dname);

        if (wname != null) {

            return (WrapperField) wrapperFields.get(wname);
        } else {
            return null;
        }
    }

    /**
     * brise vrijednosti svih polja wrappera i parent wrappera.
     */
    public void clearWrapperFields() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            ((WrapperField) wrapperFields.get(i)).setNull();
        }

        for (int i = 0; i < parentWrappers.size(); i++) {

            ((RowWrapper) parentWrappers.get(i)).clearWrapperFields();
        }
    }

    /**
     * vraca listu polja koja se iskljucuju iz provjere referencijalnog
     * integriteta
     * @return
     *           lista polja
     */
    public List getCheckRefConstraintExcludeList() {
        return checkRefConstraintExcludeList;
    }
    
    /**
     * @param list
     *              lista za postaviti
     */
    public void setCheckRefConstraintExcludeList(List list) {
        checkRefConstraintExcludeList = list;
    }

    /**
     * brise qbe stringove svih polja wrappera i parent wrappera.
     */
    public void clearQbeStrings() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            wf.setQbeString("");
        }
        for (int i = 0; i < parentWrappers.size(); i++) {
            ((RowWrapper) parentWrappers.get(i)).clearQbeStrings();
        }
    }

    /**
     * nalazi da li struktura wrappera sadrzi bilo koji QBE uvjet.
     * 
     * @return true ako sadrzi, false ako ne
     */
    public boolean containsQbe() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if (wf.getQbeString().trim().length() > 0) {
                return true;
            }
        }
        for (int i = 0; i < parentWrappers.size(); i++) {
            if (((RowWrapper) parentWrappers.get(i)).containsQbe()) {
                return true;
            }
        }
        for (int i = 0; i < cqHeadWrappers.size(); i++) {
            if (((RowWrapper) cqHeadWrappers.get(i)).containsQbe()) {
                return true;
            }
        }
        return false;
    }

    /**
     * postavlja da li se parent tablice citaju u RepeatableRead isolation
     * levelu
     * @param locking
     *       nova vrijednost
     */
    public void setParentLocking(boolean locking) {
        this.parentLocking = locking;
    }
    
    /**
     * vrijednost se uzima od korijena stabla
     * @return
     *       da li se parent tablice citaju u RepeatableRead isolation levelu
     */
    public boolean isParentLocking() {   
        // The flag is read from the root of the tree. Setting it on a wrapper that has a child has
        // no effect on reads.
        if (getChildWrapper() != null) {
            return getChildWrapper().isParentLocking();
        }
        return parentLocking;
    }

    /**
     * postavlja QBE manager.
     * 
     * @param qbeManager
     *          qbe Manager
     */
    public void setQBEManager(QBEManager qbeManager) {
        this.qbeManager = qbeManager;
    }
    
    /**
     * @return
     *          QBE manager
     */
    public QBEManager getQBEManager() {
        return qbeManager;
    }

    /**
     * gradi upit za dohvat kljuceva na osnovu trenutnih qbe vrijednosti.
     * 
     * @return select statement.
     */
    public String getSelectKeyFromQBE() {
        return qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
    }

    /**
     * vraca polja child wrappera koja preko vanjskog kljuca odgovaraju
     * primarnom kljucu ovog wrappera.
     * 
     * @return lista polja child wrappera, ili null ako ovaj wrapper nije
     *         parent child wrappera
     */
    public List getChildWrapperFkeyWrapperFields() {
        // ako je vec izgradjena, vrati listu
        if (childWrapperFkeyWrapperFields != null) {
            return childWrapperFkeyWrapperFields;
        }

        String fkName = null;
        // The list is created before the search, so a later call returns the empty cached list
        // even when this call returned null.
        childWrapperFkeyWrapperFields = new ArrayList();
        RowWrapper childWrapper = getChildWrapper();
        for (int i = 0; i < childWrapper.getParentWrappers().size(); i++) {
            // ime vanjskog kljuca kojim child upucuje na ovaj wrapper
            if (((RowWrapper) childWrapper.getParentWrappers().get(i)) == this) {
                // The foreign key name is taken from the child's parallel list at the index where
                // this wrapper sits in the child's parent list.
                fkName = (String) childWrapper.parentWrapperForKeys.get(i);
                break;
            }
        }
        if (fkName == null) {
            return null;
        }
        ForeignKey fk = childWrapper.getTable().getForKey(fkName);

        WrapperField[] primKeyFields = getPrimKeyFieldsArray();

        for (int i = 0; i < Array.getLength(primKeyFields); i++) {
            WrapperField wf = primKeyFields[i];
            // Each primary key field of this wrapper is matched to the child's column through the
            // foreign key pair whose second name is that field. The result therefore follows
            // primary key order.
            KeyPair kp = fk.getKeyPairBySecondName(wf.getDbField().getName());
            // polje childa se trazi po imenu polja tablice
            childWrapperFkeyWrapperFields.add(childWrapper
                    .getWrapperFieldFromDbField(kp.getFirstKey()));
        }
        return childWrapperFkeyWrapperFields;
    }

    /**
     * vraca polja wrappera koja tvore primarni kljuc tablice.
     * 
     * @return polja primarnog kljuca
     */
    public WrapperField[] getPrimKeyFieldsArray() {

        // The array is cached after the first build. It stays null while there is no table or no
        // primary key, and callers that take its length need one of them.
        if (primKeyFieldsArray == null) {
            if ((table == null) || (table.getPrimKey() == null)) {
                return primKeyFieldsArray;
            }
            List pk = table.getPrimKey();
            primKeyFieldsArray = new WrapperField[pk.size()];
            for (int i = 0; i < pk.size(); i++) {
                String pkName = (String) pk.get(i);
                WrapperField wf = getWrapperFieldFromDbField(pkName);
                primKeyFieldsArray[i] = wf;
            }
        }
        return primKeyFieldsArray;
    }

    /**
     * vraca da li primarni kljuc tablice sadrzi serial polje
     * 
     * @return true ako primarni kljuc sadrzi serial polje, inace false
     */
    private boolean isSerialPrimKey() {

        List pk = table.getPrimKey();
        for (int i = 0; i < pk.size(); i++) {

            if (table.getDbField((String) pk.get(i)).isSerial()) {
                return true;
            }
        }
        return false;
    }

    /**
     * postavlja polja primarnog kljuca na dane vrijednosti. Sva polja se
     * prije toga brisu.
     * 
     * @param row
     *            vrijednosti primarnog kljuca
     * @throws java.sql.SQLException
     */
    public void setPrimKey(List row) throws SQLException {
        // Clearing empties this wrapper and all its parents before the key is set. Only the key
        // fields remain, so a later fetchRest sees no stale values.
        clearWrapperFields();
        setPrimKeyWithoutClear(row);
    }

    
    /**
     * postavlja polja primarnog kljuca bez prethodnog brisanja polja.
     * 
     * @param row
     *            vrijednosti primarnog kljuca
     * @throws java.sql.SQLException
     */
    public void setPrimKeyWithoutClear(List row) throws SQLException {

        List pk = table.getPrimKey();
        for (int i = 0; i < pk.size(); i++) {
            String pkName = (String) pk.get(i);
            WrapperField wf = getWrapperFieldFromDbField(pkName);
            // Values are taken from row by position in the table's primary key list. A shorter
            // list throws IndexOutOfBoundsException.
            wf.cursorToWrapperField(row.get(i));
        }
    }

    /**
     * Dohvaca trenutne vrijednosti polja koja tvore primarni kljuc.
     * 
     * @return vrijednosti polja kljuca
     */
    public List getPrimKeyValues() {
        List values = new ArrayList(5);

        List pk = table.getPrimKey();
        for (int i = 0; i < pk.size(); i++) {
            String pkName = (String) pk.get(i);
            WrapperField wf = getWrapperFieldFromDbField(pkName);
            values.add(wf.getValue());
        }
        return values;
    }

    /**
     * zatvara i odbacuje pripremljeni izraz za fetchRest()
     */
    public void initDbPreparedStatement() {
        if (dbPreparedForFetch != null) {
            try {
                dbPreparedForFetch.close();
                dbPreparedForFetch = null;
            } catch (SQLException e) {
                unhLogger.warn(e);
            }
        }
        dbPreparedForFetch = null;
    }

    /**
     * Dohvaca ostala polja wrappera i parent wrappera po postavljenom
     * primarnom kljucu.
     * 
     * @return true ako je redak dohvacen, false ako kljuc nije potpun ili
     *         redak ne postoji
     * @throws java.sql.SQLException
     *             ako dohvat ne uspije
     */
    public boolean fetchRest() throws SQLException {
        if (checkPrimKeys()) {
            ResultSet rs = null;
            try {
                // The statement is prepared only when none is cached. The finally block below
                // closes it and sets it to null, so every call rebuilds the SELECT and also
                // rebuilds the field order list it depends on.
                if (dbPreparedForFetch == null) {
                    String sel = getSelectForPreparedFetch();
                    dbPreparedForFetch = new DbPreparedStatement(getDatabaseToolkit(),
                            getConnection());
                    try {
                        dbPreparedForFetch.prepareStatement(sel);
                    } catch (SQLException e) {
                        // A failed prepare drops the half-built statement before rethrowing, so
                        // the next call does not reuse it.
                        initDbPreparedStatement();
                        throw e;
                    }
                }
                ResultSetMetaData rsmd = null;
                int numCols = 0;

                // set values for all attributes of primKey
                List pk = table.getPrimKey();
                // Placeholders are bound in primary key order starting at 1.
                // buildCurrentPart(true, true) emits one "?" per key field in that order, and
                // addWherePart put that condition at the front of the WHERE part, so no join
                // condition holds a placeholder before it.
                for (int i = 0; i < pk.size(); i++) {
                    String fname = (String) pk.get(i);
                    WrapperField wf = getWrapperFieldFromDbField(fname);
                    dbPreparedForFetch.setValueFromWrapperField(i + 1, wf);
                }

                rs = dbPreparedForFetch.executeQuery();
                rsmd = rs.getMetaData();
                numCols = rsmd.getColumnCount();
                // No matching row returns false. The finally block still runs, so the result set
                // and statement are closed on this path too.
                if (!rs.next()) {
                    return false;
                }
                // Columns are read by position: column i goes to allFetchedWrapperFields at index
                // i - 1. This works only because addAllFields built the SELECT list and that list
                // in the same order, this wrapper first and then each parent depth-first. Changing
                // one traversal without the other puts values into the wrong fields.
                for (int i = 1; i <= numCols; i++) {
                    int colType = toolkit.getDatabaseProvider().getColumnType(rsmd, i);
                    Object value = SQLUtilities.sqlToJavaObject(rs, i, colType, getDatabaseToolkit(), connection);
                    ((WrapperField) allFetchedWrapperFields.get(i - 1))
                            .cursorToWrapperField(value);
                }
                
                // Parents are filled before this wrapper, recursively. Overrides of
                // fillUnboundWrapperFields in a child can therefore use parent values that were
                // just fetched.
                recursivelyFillUnboundWrapperFields();
                
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException e) {
                        unhLogger.warn(e);
                    }
                }
                if (dbPreparedForFetch != null) {
                    try {
                        dbPreparedForFetch.close();
                        dbPreparedForFetch = null;
                    } catch (SQLException e) {
                        unhLogger.warn(e);
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }
    
    private void recursivelyFillUnboundWrapperFields() throws SQLException {
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            w.recursivelyFillUnboundWrapperFields();
        }
        fillUnboundWrapperFields();
    }

    /**
     * ispituje postoji li u bazi redak s trenutnim vrijednostima primarnog
     * kljuca.
     * 
     * @return true ako takav redak postoji, inace false
     * @throws java.sql.SQLException
     */
    public boolean alreadyExists() throws SQLException {

        IntegerField i = new IntegerField();
        DbStatement dbs = null;

        try {
            dbs = new DbStatement(getDatabaseToolkit(), getConnection());
            dbs.executeSelectInto(getSelectStatementCountKeys(),
                    new WrapperField[] { i });
            // The row exists when the count is above 0, so duplicate rows also count as existing.
            return (i.getIntValue() > 0);
        } finally {
            if (dbs != null) {
                try {
                    dbs.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
            }
        }
    }

    /**
     * generira SELECT polja primarnog kljuca za trenutne vrijednosti kljuca
     * 
     * @return SQL SELECT string
     */
    public String getSelectStatementKeys() {

        String atts = "";
        List fields = getTable().getPrimKey();

        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                atts += ", ";
            }
            atts += fields.get(i).toString();
        }
        String statement = "SELECT " + atts + " FROM " + getTableSelectName()
                + " WHERE " + buildCurrentPart(false, false) + ";";
        return statement;
    }

    /**
     * generira SQL string za brojanje redaka s trenutnim vrijednostima
     * primarnog kljuca
     * 
     * @return SQL SELECT COUNT(*) string
     */
    public String getSelectStatementCountKeys() {

        String statement = "SELECT COUNT(*) FROM " + getTableSelectName()
                + " WHERE " + buildCurrentPart(false, false) + ";";
        return statement;
    }

    /**
     * @param usePlaceholders
     *            da li se umjesto vrijednosti koriste placeholderi '?'
     * @param useWrapperName
     *            da li se ispred imena polja stavlja SQL alias wrappera
     * @return WHERE dio s uvjetima na polja primarnog kljuca
     */
    public final String buildCurrentPart(boolean usePlaceholders,
            boolean useWrapperName) {

        StringBuffer cond = new StringBuffer(100);
        String val;

        List pk = getTable().getPrimKey();
        for (int i = 0; i < pk.size(); i++) {
            if (i > 0) {
                cond.append(" AND ");
            }
            String fname = (String) pk.get(i);
            if (useWrapperName) {
                // Qualifying with the alias makes the first call compute the aliases for the whole
                // tree.
                cond.append(getSqlAliasName()).append(".");
            }
            cond.append(fname).append("=");
            if (usePlaceholders) {
                val = "?";
            } else {
                // Without placeholders, the current key values are put into the SQL text through
                // getQuotedFormatted. Every key field must therefore have a wrapper field mapped
                // through db_wrapperMap.
                val = getWrapperFieldFromDbField(fname).getQuotedFormatted();
            }
            cond.append(val);
        }
        return cond.toString();
    }

    /**
     * Generira pripremljeni INSERT za sva attribute bound polja wrappera.
     * 
     * @return INSERT SQL string s placeholderima.
     */
    public String getInsertPreparedStatement() {
        StringBuffer values = new StringBuffer(
                100);

        for (int i = 0; i < wrapperFields.size(); i++) {

            WrapperField wf = ((WrapperField) wrapperFields.get(i));
            DbField df = wf.getDbField();
            
            if (wf.isAttributeBound()) {

                // A separator is written only after a placeholder has already been written.
                if (values.length() > 0) {
                    values.append(", ");
                }
                if (wf.getType() == Types.TIMESTAMP ) {
                    values.append(dateTimeExtend(df.getLowerQualifier(), df.getUpperQualifier()));
                }
                else {
                    values.append("?");
                }
            }
        }
        return "INSERT INTO " + getTable().getInsertName() + "("
                + getAttributeBoundFields() + ")" + " VALUES("
                + values.toString() + ")";
    }

    /**
     * vraca imena polja tablice svih attribute bound polja, odvojena zarezom.
     * 
     * @return
     *          lista imena polja
     */
    protected String getAttributeBoundFields() {
        StringBuffer atts = new StringBuffer(100);
        int j = 0;
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if (wf.isAttributeBound()) {
                DbField df = wf.getDbField();
                // The counter, not the loop index, decides the separator, so the list never begins
                // with a comma.
                if (++j > 1) {
                    atts.append(", ");
                }
                atts.append(df.getName());
            }
        }
        return atts.toString();
    }

    /**
     * generira pripremljeni UPDATE za polja promijenjena tijekom modRecordinga
     * koja nisu dio primarnog kljuca niti serial.
     * 
     * @return UPDATE SQL string ili null ako nema takvih polja
     */
    public String getUpdatePreparedStatement() {
        StringBuffer cond = new StringBuffer(200);
        String statement = null;
        ArrayMap atts = table.getFields();
        int j = 0;
        for (int i = 0; i < atts.size(); i++) {
            DbField df = (DbField) atts.get(i);
            // Looks up the wrapper field by the table column name, so it relies on the wrapper
            // field having the same name as its column.
            if (getWrapperField(df.getName()).isValueModDuringModRecording()
                    && !df.isPartOfPrimaryKey() && !df.isSerial()) {
                if (j++ > 0) {
                    cond.append(", ");
                }

                cond.append(df.getName()).append("=");
                if (df.getType() == Types.TIMESTAMP) {
                    cond.append(dateTimeExtend(df.getLowerQualifier(), df.getUpperQualifier()));
                }
                else {
                    cond.append("?");
                }
            }
        }
        // Returns null when nothing qualifies. update() then runs no statement and returns 0.
        if (cond.toString().trim().length() > 0) {
            statement = "UPDATE " + getTable().getUpdateName() + " SET "
                    + cond + " WHERE " + buildCurrentPart(false, false);
        }
        return statement;
    }

    /**
     * @return SQL string za brisanje retka s trenutnim primarnim kljucem
     */
    public String getDeleteStatement() {

        return "DELETE FROM " + getTable().getDeleteName()
                + " WHERE " + buildCurrentPart(false, false);
    }

    /**
     * generira SELECT koji dohvaca sva polja wrappera i parent wrappera za
     * primarni kljuc zadan placeholderima.
     * 
     * @return SQL SELECT string
     */
    public String getSelectForPreparedFetch() {

        StringBuffer fields = new StringBuffer("");
        StringBuffer tables = new StringBuffer("");
        StringBuffer wherePart = new StringBuffer("");
        new StringBuffer("");

        // join uvjeti prema parent wrapperima
        joinSubWrappers(wherePart);

        // uvjet na primarni kljuc, spojen s AND
        addWherePart(wherePart, buildCurrentPart(true, true));

        // This also rebuilds allFetchedWrapperFields, which fetchRest uses to map result columns
        // to fields.
        addAllFields(fields);

        addAllTables(tables, false);

        getParentWrappers();

        return "SELECT " + fields + " FROM " + tables + " WHERE "
                + wherePart;
    }

    /**
     * vraca placeholder za datetime vrijednost
     * 
     * @param lowerQualifier
     * @param upperQualifier
     * @return
     *          placeholder "?"
     */
    private String dateTimeExtend(int lowerQualifier, int upperQualifier) {
        return "?";
    }

    /**
     * dohvaca vrijednosti polja za prve kljuceve danih parova.
     * 
     * @param pairs
     *          lista key parova
     * @param pkeys
     *          lista u koju se dodaju vrijednosti
     * @return
     *          0 ako su sve vrijednosti prazne, 1 ako su neke prazne, 2 ako nijedna nije prazna
     */
    public int pickValues(List pairs, List pkeys) {
        int brojPolja = 0;
        int brojPraznih = 0;
        for (int i = 0; i < pairs.size(); i++) {
            String df = ((KeyPair) pairs.get(i)).getFirstKey();
            WrapperField wf = getWrapperFieldFromDbField(df);
            pkeys.add(wf.getValue());
            brojPolja++;
            if (wf.isNull()) {
                brojPraznih++;
            }
        }
        if (brojPraznih == 0) {
            return 2;
        }
        if (brojPraznih == brojPolja) {
            return 0;
        }
        return 1;
    }

    /**
     * vraca false ako je polje dio primarnog kljuca, kljuc je potpun i redak s
     * tim kljucem vec postoji; inace true.
     * @param wf
     *            polje za provjeru
     * @return rezultat provjere entitetskog integriteta
     * @throws java.sql.SQLException
     */
    public boolean checkEntInt(WrapperField wf) throws SQLException {

        DbField df = wf.getDbField();

        if (wf.isAttributeBound() && df.isPartOfPrimaryKey()) {
            if (checkPrimKeys()) {
                // The database is queried only for a complete key.
                if (alreadyExists()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * vraca true ako je polje attribute bound i dio vanjskog kljuca.
     * @param wf
     *            polje koje se razmatra
     * @return true ako treba provjeriti referencijalni integritet
     */
    public boolean needCheckRefInt(WrapperField wf) {

        DbField df = wf.getDbField();

        if (wf.isAttributeBound() && df.isPartOfForeignKey()) {
                return true;
        }
        return false;
    }
        

    /**
     * provjerava referencijalni integritet za dano polje.
     * @param wf
     *            polje koje se razmatra
     * @return true ako je integritet zadovoljen
     * @throws java.sql.SQLException
     */
    public boolean checkRefInt(WrapperField wf) throws SQLException {

        DbField df = wf.getDbField();
        return checkForKeys(df);
    }

    /**
     * vraca false ako neko polje primarnog kljuca nema vrijednost, inace true.
     * @return da li je primarni kljuc potpun
     */
    public boolean checkPrimKeys() {

        WrapperField[] pkeys = getPrimKeyFieldsArray();
        // An empty primary key counts as complete.
        for (int i = 0; i < Array.getLength(pkeys); i++) {
            if (pkeys[i].isNull()) {
                return false;
            }
        }
        return true;
    }

    /**
     * provjerava vanjske kljuceve koji sadrze dano polje: za potpun kljuc
     * pokusava dohvatiti parent redak, a parent wrappere provjerava rekurzivno.
     * 
     * @param df
     *         polje tablice koje se provjerava
     * @return false ako referencirani redak ne postoji, inace true
     * @throws java.util.NoSuchElementException
     * @throws java.sql.SQLException
     */
    protected boolean checkForKeys(DbField df)
            throws NoSuchElementException, SQLException {

        for (int i = 0; i < parentWrappers.size(); i++) {

            RowWrapper parentWrapper = ((RowWrapper) parentWrappers.get(i));
            
            String fkName = (String) parentWrapperForKeys.get(i);
            ForeignKey fk = table.getForKey(fkName);

            if (fk.contains(df.getName())) {
                List pairs = fk.getPairs();
                List pkeys = new ArrayList();
                
                // pickValues returns 2 when every foreign key field has a value, 1 when only some
                // do, and 0 when none do. For example, with pairs (a, b) and only a set, it
                // returns 1.
                int full = pickValues(pairs, pkeys);
                
                if (full == 2 || full == 1) {
                    boolean fetched = false; // je li parent dohvacen
                    // Only a complete key can be looked up. A partial key (1) skips the fetch and
                    // goes straight to clearing the parent and checking the parent's own parents.
                    if (full == 2) {
                        parentWrapper.setPrimKey(pkeys);
                        // While the parent row is read, isolation is raised to repeatable read and
                        // then set back to dirty read. Both calls are made only when the root of
                        // the tree has parentLocking set. If fetchRest throws, the second call is
                        // not reached.
                        if (isParentLocking()) {
                            getDatabaseToolkit().getDatabaseProvider().setIsolationToRepeatableRead(getConnection());
                        }
                        fetched = parentWrapper.fetchRest();
                        if (isParentLocking()) {
                            getDatabaseToolkit().getDatabaseProvider().setIsolationToDirtyRead(getConnection());
                        }
                        
                        // A parent row that was found satisfies the constraint at once. The
                        // parent's own parents are not checked on this path.
                        if (fetched) {
                            return true;
                        } 
                    }
                    ArrayMap wrapperWrapperFields = parentWrapper
                            .getWrapperFields();

                    // The parent's fields are cleared and then only its key is set again. This
                    // way, checking the grandparents sees only the key values taken from this row.
                    for (int j = 0; j < wrapperWrapperFields.size(); j++) {
                        ((WrapperField) wrapperWrapperFields.get(j))
                                .setNull();
                    }
                    parentWrapper.setPrimKey(pkeys);

                    // rekurzivna provjera parent wrappera parenta
                    for (int j = 0; j < parentWrapper.getParentWrappers()
                            .size(); j++) {

                        RowWrapper parentParentWrapper = (RowWrapper) parentWrapper
                                .getParentWrappers().get(j);

                        String fkNameForParentWrapper = (String) parentWrapper
                                .getParentWrapperForKeys().get(j);
                        ForeignKey parentFk = parentWrapper.getTable()
                                .getForKey(fkNameForParentWrapper);
                        List pairs2 = parentFk.getPairs();
                        List pkeys2 = new ArrayList();
                        // The return code is ignored here. The recursion is driven through the
                        // first field of the parent's foreign key, and checkRefInt then checks
                        // every foreign key containing that field.
                        parentWrapper.pickValues(pairs2, pkeys2);
                        String prvoPoljeIzParentFk = ((KeyPair) pairs2.get(0))
                                .getFirstKey();
                        parentParentWrapper.setPrimKey(pkeys2);
                        boolean rezultat = parentWrapper
                                .checkRefInt(parentWrapper
                                        .getWrapperField(prvoPoljeIzParentFk));
                        if (rezultat == false) {
                            return false;
                        }
                    }
                    // The parent is cleared again after the recursive checks, so values fetched
                    // during the check are not left in it.
                    for (int j = 0; j < wrapperWrapperFields.size(); j++) {
                        ((WrapperField) wrapperWrapperFields.get(j))
                                .setNull();
                    }
                    // A complete key with no matching parent row fails only after the deeper
                    // checks have run. A partial key never fails at this level.
                    if (full == 2 && !fetched) {
                        return false;
                    }
                } else if (full == 0) {
                    // With no foreign key values at all, the parent and its whole subtree are
                    // cleared and the constraint counts as satisfied.
                    parentWrapper.clearWrapperFields();
                }
            }
        }
        return true;
    }

    /**
     * Umece redak s vrijednostima attribute bound polja wrappera. Ako tablica
     * ima serial polje u primarnom kljucu, polje se postavlja na dodijeljenu
     * vrijednost.
     * 
     * @throws java.sql.SQLException ako insert ne uspije.
     */
    public void insert() throws SQLException {
        
        DbPreparedStatement dbstatement = null;
        try {

            String prepInsStmt = getInsertPreparedStatement();
            
            dbstatement = new DbPreparedStatement(getDatabaseToolkit(),
                    getConnection());

            dbstatement.prepareStatement(prepInsStmt);

            // This is reset first, so a failing insert leaves -1 rather than the previous serial.
            lastSerialInserted = -1;

            // Before the insert, the first serial field is set to 0. This is done before
            // setLoginAndTime and before binding, so 0 is the value sent.
            boolean hasSerial = fillSerialField();

            setLoginAndTime();

            sqlLogger.debug("Setting values: ");

            int j = 0;

            for (int i = 0; i < wrapperFields.size(); i++) {

                WrapperField wf = ((WrapperField) wrapperFields.get(i));

                if (wf.isAttributeBound()) {
                    j++;
                    sqlLogger.debug("index=" + j + " wf="
                            + wf.getName() + " value=" + wf.getFormatted());
                    // The parameter index is the count of attribute bound fields so far.
                    dbstatement.setValueFromWrapperField(j, wf, true);
                }
            }

            dbstatement.executeUpdate();

            if (hasSerial) {
                setLastSerialInserted(dbstatement);

                // Only the first serial field in the primary key takes the generated value. The
                // return still leaves through finally, so the statement is closed.
                if (isSerialPrimKey()) {
                    List pk = table.getPrimKey();

                    for (int i = 0; i < pk.size(); i++) {
                        
                        DbField dbField = table.getDbField((String) pk
                                .get(i));
                        if (dbField.isSerial()) {
                            WrapperField wf = getWrapperFieldFromDbField(dbField
                                    .getName());
                            wf.setValue(getLastSerialInserted());
                            return;
                        }
                    }
                }
            }
        } finally {
            if (dbstatement != null) {
                try {
                    dbstatement.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
            }
        }
    }

    /**
     * fills lastSerialInserted, with last serial inserted
     * @param dbStatement
     *            prepared insert statement to get last serial inserted
     * @throws java.sql.SQLException
     */
    public void setLastSerialInserted(DbPreparedStatement dbStatement) throws SQLException {
        lastSerialInserted = dbStatement.getSerial();
    }

    /**
     * @return vrijednost zadnjeg umetnutog serial kljuca, ili -1
     */
    public int getLastSerialInserted() throws SQLException {
       return lastSerialInserted;
    }

    /**
     * make wrapper default value (0) before insert if they exist, 
     * and return TRUE
     * 
     * @return True, ako serial postoji polje i False ako ne postoji
     */
    private boolean fillSerialField() {

        ArrayMap atts = table.getFields();
        for (int i = 0; i < atts.size(); i++) {

            DbField df = (DbField) atts.get(i);
            String fname = df.getName();

            if (df.isSerial()) {
                WrapperField wf = getWrapperFieldFromDbField(fname);
                ((IntegerField) wf).setValue(0);
                return true;
            }
        }
        return false;
    }

    
    
    /**
     * azurira polja promijenjena tijekom modRecordinga koja nisu dio
     * primarnog kljuca niti serial.
     * @return
     *          broj azuriranih redaka
     */
    public int update() throws SQLException {
        DbPreparedStatement dbstatement = null;
        try {

            int updated = 0;
            
            // If no attribute bound field outside the key changed, the method returns 0 without
            // touching the audit fields or the database.
            if (!containsModifiedNonPrimFields()) {
                return updated;
            }
            
            // This runs before the statement text is built. The audit fields it marks as modified
            // are therefore included in the SET list and bound below.
            setLoginAndTime();

            String prepUpdStmt = getUpdatePreparedStatement();
            dbstatement = new DbPreparedStatement(getDatabaseToolkit(),
                    getConnection());
            ArrayMap atts = table.getFields();

            table.getPrimKey();

            boolean iHaveBlobs = false;

            if (prepUpdStmt != null) {

                sqlLogger.debug("Setting values: ");

                dbstatement.prepareStatement(prepUpdStmt);

                int j = 0;

                for (int i = 0; i < atts.size(); i++) {
                    DbField df = (DbField) atts.get(i);
                    String fname = df.getName();

                    // samo promijenjena polja
                    if (getWrapperField(fname).isValueModDuringModRecording()
                            &&
                    // preskoci polja primarnog kljuca
                            (!(df.isPartOfPrimaryKey()) &&
                    // i serial polja
                            (!df.isSerial()))) {

                        // j counts only the fields that pass the same test
                        // getUpdatePreparedStatement used. That keeps parameter numbers equal to
                        // placeholder order in the SET list: for example, the second changed
                        // non-key field binds to 2.
                        j++;
                        WrapperField wf = getWrapperFieldFromDbField(df.getName());
                        
                            sqlLogger.debug("index=" + j + " wf=" + wf.getName() + " value=" + wf.getFormatted());
                            dbstatement.setValueFromWrapperField(j, wf, true);
                        
                    }

                }
                updated = dbstatement.executeUpdate();
            }

            return updated;
        } finally {
            if (dbstatement != null) {
                try {
                    dbstatement.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
            }
        }
    }

    /**
     * ako wrapper ima polja timeLastUpd i loginLastUpd, postavlja im trenutno
     * vrijeme i korisnika konekcije te ih oznacava kao promijenjena.
     */
    private void setLoginAndTime() throws SQLException {
        TimestampField timeUpd = null;
        CharField loginUpd = null;

        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wfield = (WrapperField) wrapperFields.get(i);
            if (wfield.getName().equals("timeLastUpd")) {
                timeUpd = (TimestampField) wfield;
            } else if (wfield.getName().equals("loginLastUpd")) {
                loginUpd = (CharField) wfield;
            }
        }
        if (timeUpd != null && loginUpd != null) {
            timeUpd.setValue(TimestampField.getCurrent());
            loginUpd.setValue(getConnection().getMetaData().getUserName());
            timeUpd.setValueModDuringModRecording(true);
            loginUpd.setValueModDuringModRecording(true);
        }
    }

    public final void setLockThrowsExceptionOnNoRow(boolean lockThrowsExceptionOnNoRow) {
        this.lockThrowsExceptionOnNoRow = lockThrowsExceptionOnNoRow;
    }
    
    public final boolean getLockThrowsExceptionOnNoRow() {
        return lockThrowsExceptionOnNoRow;
    }

    
    /**
     * provjera prava pregleda preko database providera
     * @return boolean vrijednost
     */
    public boolean chkViewPermissions() throws SQLException {
        return getDatabaseToolkit().getDatabaseProvider().chkViewPermissions(this);
    }

    /**
     * zakljucava redak na koji pokazuju polja primarnog kljuca, preko
     * database providera.
     * 
     * @return rezultat zakljucavanja
     */
    public boolean lock() throws SQLException {

        return getDatabaseToolkit().getDatabaseProvider().lockRow(this);
    }

    /**
     * brise redak na koji pokazuju polja wrappera.
     * 
     * @return broj izbrisanih redaka
     */
    public int delete() throws SQLException {

        DbStatement dbStatement = null;
        try {
            dbStatement = new DbStatement(getDatabaseToolkit(),
                    getConnection());

            return dbStatement.executeUpdate(getDeleteStatement());
        } finally {
            if (dbStatement != null) {
                try {
                    dbStatement.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
            }
        }
    }

    /**
     * za overridanje: punjenje unbound polja nakon dohvata
     * @throws
     *          SQLException
     */
    public void fillUnboundWrapperFields() throws SQLException {
    }
    
    /**
     * snima qbe stringove polja na pocetku MF modifikacije
     */
    public void saveMFQbeStrings () {
        saverestoreMFQbeStrings(true, false);
    }
    
    /**
     * vraca snimljene qbe stringove svih polja
     */
    public void restoreMFQbeStrings () {
        saverestoreMFQbeStrings(false, false);
    }
    
    /**
     * vraca snimljene qbe stringove polja
     * @param addMode
     *      ako je true, vracaju se samo prazni qbe stringovi
     */
    public void restoreMFQbeStrings (boolean addMode) {
        saverestoreMFQbeStrings(false, addMode);
    }
    
    /**
     * snima ili vraca qbe stringove polja ovog wrappera, parent wrappera i
     * cq head wrappera
     */
    public void saverestoreMFQbeStrings(boolean isSave, boolean addMode) {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wField = (WrapperField) wrapperFields.get(i);
            if (isSave) {
                wField.saveMFQbeString();
            } else {
                if (addMode) {
                    // In add mode, only fields whose QBE string is empty get the saved value back,
                    // so conditions typed since the save are kept.
                    if (wField.getQbeString().length() == 0) {
                        wField.restoreMFQbeString();
                    }
                } else {
                    wField.restoreMFQbeString();
                }
            }
        }
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper pWrapper = (RowWrapper) parentWrappers.get(i);
            pWrapper.saverestoreMFQbeStrings(isSave, addMode);
        }
        for (int i = 0; i < cqHeadWrappers.size(); i++) {
            RowWrapper cqHeadWrapper = (RowWrapper) cqHeadWrappers.get(i);
            cqHeadWrapper.saverestoreMFQbeStrings(isSave, addMode);
        }
    }
    
    /**
     * podesi retain MF QbeCond flag
     */
    public void setRetainMFQbeCond(boolean retain) {
        this.retainMFQbeCond = retain;
    }
    
    /**
     * vraca retain MF QbeCond flag
     */
    public boolean isRetainMFQbeCond() {
        return retainMFQbeCond;
    }
    
    /**
     * kopira vrijednosti polja ovog wrappera u istoimena polja drugog wrappera,
     * rekurzivno i za istoimene parent wrappere
     * @param wrapperOther
     *        wrapper u koji se kopira
     */
    public void copyValues(RowWrapper wrapperOther) {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wfieldThis = (WrapperField) wrapperFields.get(i);
            WrapperField wfieldOther = wrapperOther.getWrapperField(wfieldThis.getName());
            // Fields with no namesake in the other wrapper are skipped.
            if (wfieldOther != null) {
                wfieldOther.setValue(wfieldThis.getValue());
            }
        }
        RowWrapper intoWrapperOther = null;
        List otherWrapperParents = wrapperOther.getParentWrappers();
        for (int i = 0; i < parentWrappers.size(); i++) {
            intoWrapperOther = null;
            RowWrapper parentWrapper = (RowWrapper) parentWrappers.get(i);
            for (int j = 0; j < otherWrapperParents.size(); j++) {
                RowWrapper otherWrapperParent = (RowWrapper) otherWrapperParents.get(j);
                // Parent wrappers are paired by reference equality of their names, not equals().
                if (otherWrapperParent.getName() == parentWrapper.getName()) {
                    intoWrapperOther = otherWrapperParent;
                    break;
                }
            }
            if (intoWrapperOther != null) {
                parentWrapper.copyValues(intoWrapperOther);
            }
        }
    }
    
    /** 
     * cisti orderBy listu
     */
    public final void resetOrderBy() {
        orderByWrapperFields.clear();
        orderBySortDirection.clear();
        finishOrderBy(this);
    }   
    
    /** 
     * dodaje polje u orderBy uzlaznim smjerom
     * @param wrapperField
     *          polje za sortiranje
     */
    public final void addOrderBy(WrapperField wrapperField) {
        addOrderBy(wrapperField, "ASC");
    }
    /** 
     * dodaje polje u orderBy zadanim smjerom
     * @param wrapperField
     *          polje za sortiranje
     * @param sortDirection
     *          smjer sortiranja
     */
    public final void addOrderBy(WrapperField wrapperField, String sortDirection) {
        orderByWrapperFields.add(wrapperField);
        orderBySortDirection.add(sortDirection);
        finishOrderBy(this);
    }   
    
    /**
     * postavlja zadanu listu za orderBy, sve uzlazno
     * @param wrapperFieldsList
     *        polja za sortiranje
     */
    public final void setOrderBy (List wrapperFieldsList) {
        // The given list is stored, not copied, so later changes by the caller change the
        // ordering.
        orderByWrapperFields = wrapperFieldsList;
        orderBySortDirection = new ArrayList(wrapperFieldsList.size());
        for (int i = 0; i < wrapperFieldsList.size(); i++) {
            orderBySortDirection.add("ASC");
        }
        finishOrderBy(this);
    }
    
    /**
     * postavlja zadanu listu za orderBy
     * @param wrapperFieldsList
     *        polja za sortiranje
     * @param sortDirection
     *        smjerovi sortiranja ... ASC ili DESC
     */
    public final void setOrderBy (List wrapperFieldsList, List sortDirection) {
        orderByWrapperFields = wrapperFieldsList;
        orderBySortDirection = sortDirection;

        finishOrderBy(this);
    }
    
    /**
     * postavlja zadano polje za orderBy, sve uzlazno
     * @param wrapperFieldsList
     *        polja za sortiranje
     */
    public final void setOrderBy (WrapperField[] wrapperFieldsList) {
        setOrderBy(new ArrayList(Arrays.asList(wrapperFieldsList)));
    }

    /**
     * postavlja zadano polje za orderBy
     * @param wrapperFieldsList
     *        polja za sortiranje
     * @param sortDirection
     *        smjerovi sortiranja ,,ASC" ili ,,DESC"
     */
    public final void setOrderBy (WrapperField[] wrapperFieldsList, String[] sortDirection) {
        setOrderBy(new ArrayList(Arrays.asList(wrapperFieldsList)),
                    new ArrayList(Arrays.asList(sortDirection)));
    }
    
    /**
     * rekurzivno postavlja containsOrderByFields za ovaj wrapper i parent
     * wrappere prema orderBy listi terminalnog wrappera
     * @param terminalWrapper
     *        wrapper koji sadrzi orderBy listu
     */
    private final void finishOrderBy(RowWrapper terminalWrapper) {

        // Each wrapper in the tree records whether the terminal wrapper's order list holds any of
        // its own fields. The whole subtree is refreshed after every change to the list.
        if (terminalWrapper.orderedByNamesIn(this)) {
            containsOrderByFields = true;
        } else {
            containsOrderByFields = false;
        }

        List pw = getParentWrappers();
        for (int i = 0; i < pw.size(); i++) {
            RowWrapper w = (RowWrapper) pw.get(i);
            w.finishOrderBy(terminalWrapper);
        }
    }
    
    /**
     * ispituje da li se u orderBy listi ovog wrappera nalazi barem jedno
     * polje koje pripada predanom wrapperu
     */
    private boolean orderedByNamesIn(RowWrapper wrapper) {
        boolean contains = false;

        for (int i = 0; i < orderByWrapperFields.size(); i++) {
            WrapperField inListWrapperField = (WrapperField) orderByWrapperFields
                    .get(i);
            if (inListWrapperField.getWrapper() == wrapper) {
                contains = true;
                break;
            }
        }
        return contains;
    }
    
    /**
     * postavlja orderBy po poljima primarnog kljuca
     */
    public void setDefaultOrderBy() {
        resetOrderBy();
        // Wrapper fields are looked up by the table's key column names, so key fields must keep
        // their column names. finishOrderBy has already run inside addOrderBy.
        for (int i = 0; i < table.getPrimKey().size(); i++) {
            addOrderBy(getWrapperField((String) table.getPrimKey().get(i)));
        }
        finishOrderBy(this);
    }
    
    /**
     * ispituje da li orderBy lista sadrzi unbound polje.
     */
    public boolean orderByContainsUnboundFields() {
        for (int i = 0; i < orderByWrapperFields.size(); i++) {
            WrapperField inListWrapperField = (WrapperField) orderByWrapperFields
                    .get(i);
            if (inListWrapperField.isUnbound()) {
                return true;
            }
        }
        return false;
    }

    /**
     * dohvati puno ime wrappera
     * @param rw
     *          RowWrapper cije se ime trazi
     * @return
     *          puno ime (staza) RowWrappera.
     */
    public static String getAbsoluteName(RowWrapper rw) {
        
        StringBuffer rezultat = new StringBuffer();
        RowWrapper currentNode = rw;
        do {
            // The path is built by prepending while walking toward the root. A wrapper b under
            // child a gives "/a/b".
            rezultat.insert(0,"/" + currentNode.getName());
            currentNode = currentNode.getChildWrapper();
            
        } while (currentNode != null);
        return rezultat.toString();
    }

    /**
     * nalazi parentWrapper sa zadanim imenom
     * @param name
     *          apsolutna staza (pocinje s '/') ili ime wrappera
     * @return
     *          nadeni wrapper ili null
     */
    public RowWrapper findParentRowWrapper(String name) {
        RowWrapper rw = null;
        // A leading '/' selects a path lookup from this wrapper. Any other name is searched across
        // the whole subtree. An empty name throws StringIndexOutOfBoundsException from charAt.
        if (name.charAt(0) == '/') { // apsolutna staza
            rw = findParentRowWrapper1(name);
        } else {
            rw = findParentRowWrapper2(name, false);
        }
        if (rw == null) {
            logger.warn("can't find [" + name + "]");
        }
        return rw;
    }
    /**
     * nalazi wrapper po apsolutnoj stazi od ovog wrappera
     * @param name
     *           staza oblika /korijen/parent/...
     * @return
     *         nadeni wrapper ili null
     */
    private final RowWrapper findParentRowWrapper1(String name) {
        StringTokenizer st = new StringTokenizer(name, "/");
        String currentLevelName = st.nextToken();
        RowWrapper currentLevelWrapper = this;

        // The first path element must be this wrapper's own name. "/root/a/b" is resolved only on
        // the wrapper called root.
        if (currentLevelName.equals(getName())) {
            while (st.hasMoreTokens()) {
                boolean found = false;
                currentLevelName = st.nextToken();
                for (int i = 0; i < currentLevelWrapper.getParentWrappers()
                        .size(); i++) {
                    RowWrapper pw = (RowWrapper) currentLevelWrapper
                            .getParentWrappers().get(i);
                    if (pw.getName().equals(currentLevelName)) {
                        currentLevelWrapper = pw;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    logger.warn("can't find " + currentLevelName + " in "
                            + currentLevelWrapper.getName());
                    return null;
                }
            }
        } else {
            logger.warn("root is not as stated " + currentLevelName);
            return null;
        }
        return currentLevelWrapper;
    }

    /**
     * nalazi wrapper sa zadanim imenom u cijelom podstablu; ime mora biti
     * jedinstveno
     * @param name
     *           ime wrappera
     * @return
     *         nadeni wrapper ili null
     */
    private final RowWrapper findParentRowWrapper2(String name, boolean wrapperAlreadyFound) {
        RowWrapper searchWrapper = null;
        RowWrapper returningWrapper = null;
        if (getName().equals(name)) {
            if (wrapperAlreadyFound) {
                // A name that occurs twice in the subtree stops with an Error, so a plain name
                // lookup cannot silently pick one of two wrappers.
                throw new Error("findParentRowWrapper: duplicate wrapper name: " + name + " found");
            }
            returningWrapper = this;
            wrapperAlreadyFound = true;
        }
        List pwList = getParentWrappers();
        for (int i = 0; i < pwList.size(); i++) {
            RowWrapper pw = (RowWrapper) pwList.get(i);
            // The flag is passed down so a second match in a later branch is detected. After a
            // match, the last one found is kept.
            searchWrapper = pw.findParentRowWrapper2(name, wrapperAlreadyFound);
            if (searchWrapper != null) {
                returningWrapper = searchWrapper;
                wrapperAlreadyFound = true;
            }
        }
        return returningWrapper;
    }

    /**
     * ispisuje polja ovog wrappera i njegove parent wrappere
     * 
     * @return String ispis
     */
    public String toString() {
        // Parents are listed by name only, not expanded.
        String out = "RowWrapper:" + getName() + "[hashCode=" + hashCode() + "]";

        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            out += "\n" + getName() + "->" + wf.toString();
        }
        for (int j = 0; j < parentWrappers.size(); j++) {
            RowWrapper rw = (RowWrapper) parentWrappers.get(j);
            out += "\nRW -> " + rw.getName() + "   [hashCode=" + rw.hashCode() + "]";
        }

        return out;
    }

    /**
     * vraca stablo imena wrappera, uvuceno po razinama.
     * @return
     *          stablo wrappera kao tekst
     */
    public String getWrapperTree() {

        return getWrapperTree(0).toString();
    }

    private StringBuffer getWrapperTree(int level) {
        StringBuffer out = new StringBuffer(512);
        StringBuffer leveling = new StringBuffer(level);
        // Each level is indented by three more spaces, because the recursion passes level + 3.
        for (int i = 0; i < level; i++) {
            leveling.append(" ");
        }
        out.append(leveling);
        out.append(getName());

        for (int j = 0; j < parentWrappers.size(); j++) {
            RowWrapper rw = (RowWrapper) parentWrappers.get(j);
            out.append("\n");
            out.append(rw.getWrapperTree(level + 3));
        }
        return out;
    }

    /**
     * Dodaje join uvjete u formi
     * wrapper.vanjskiKljuc1=subwrapper.primarniKljuc1 AND ...
     * @param wherePart
     *          WHERE dio u nastajanju
     * @param subwrapper
     *          parent wrapper koji se spaja
     * @param fk
     *          vanjski kljuc prema parent wrapperu
     */
    protected void addJoinWherePart(StringBuffer wherePart,
            RowWrapper subwrapper, ForeignKey fk) {

        String wsqlAliasname = getSqlAliasName();
        String subwsqlAliasname = subwrapper.getSqlAliasName();

        List pairs = fk.getPairs();
        for (int i = 0; i < pairs.size(); i++) {
            addWherePart(wherePart, wsqlAliasname + "."
                    + ((KeyPair) pairs.get(i)).getFirstKey() + "="
                    + subwsqlAliasname + "."
                    + ((KeyPair) pairs.get(i)).getSecondKey());
        }
    }

    /**
     * @param masterwrapper
     *          master wrapper
     * @param cqWrapper
     *          cq wrapper ciji se vanjski kljuc koristi ako korelacijska
     *          polja nisu zadana
     * @return
     *          WHERE izraz za povezivanje mastera i subservienta
     */
    protected String getCorrelationJoinWherePart(RowWrapper masterwrapper, RowWrapper cqWrapper) {
        StringBuffer wherePart = new StringBuffer(200);
        
        String masterwsqlAliasname = masterwrapper.getSqlAliasName();
        String subservientwsqlAliasname = getSqlAliasName();
        
        WrapperField[] cqMasterFormWfieldArray =
            (WrapperField[]) masterwrapper.cqMasterFormsWfieldArrays.get(this);
        WrapperField[] cqSubservientFormWfieldArray =
            (WrapperField[]) masterwrapper.cqSubservientFormsWfieldArrays.get(this);
        // Explicit correlation fields take priority and are paired by index. A subservient field
        // with neither a table column nor an SQL expression adds "master.col=" with nothing after
        // it.
        if (cqMasterFormWfieldArray != null && cqSubservientFormWfieldArray != null) {
            WrapperField[] masterprimfields = cqMasterFormWfieldArray;
            WrapperField[] subservientprimfields = cqSubservientFormWfieldArray;
            for (int i = 0; i < masterprimfields.length; i++) {
                if (wherePart.length() > 0) {
                    wherePart.append(" AND ");
                }
                wherePart.append(masterwsqlAliasname).append(".").append(masterprimfields[i].getDbField().getName());
                wherePart.append("=");
                if (subservientprimfields[i].getDbField() != null) {
                    wherePart.append(subservientwsqlAliasname).append(".").append(subservientprimfields[i].getDbField().getName());
                }
                else if (subservientprimfields[i].isSqlExpressionBound()) {
                    wherePart.append(subservientprimfields[i].getSqlExpression());
                }
            }
        }
        else {
            List masterprimfields = masterwrapper.getTable().getPrimKey();
            // Without explicit fields, the master key is matched to the cq wrapper's foreign key
            // fields by position. Both follow the master's primary key order.
            List childWrapperFkFields = cqWrapper.getChildWrapperFkeyWrapperFields();
            for (int i = 0; i < masterprimfields.size(); i++) {
                if (wherePart.length() > 0) {
                    wherePart.append(" AND ");
                }
                wherePart.append(masterwsqlAliasname).append(".").append((String) masterprimfields.get(i));
                wherePart.append("=");
                wherePart.append(subservientwsqlAliasname).append(".").append
                           (((WrapperField) childWrapperFkFields.get(i)).getDbField().getName());
            }
        }
        return wherePart.toString();
    }
    
    /**
     * dodaje uvjet na pocetak WHERE dijela, spojen s AND.
     */
    private final void addWherePart(StringBuffer wherePart, String wpToAdd) {
        // The condition is inserted at the front, not appended. With "a.x=b.y" already present,
        // adding "a.k=?" gives "a.k=? AND a.x=b.y". An empty condition is ignored.
        if (!(wpToAdd.equals(""))) {
            if (!(wherePart.toString().equals(""))) {
                wherePart.insert(0, " AND ");
            }
            wherePart.insert(0, wpToAdd);
        }
    }

    /**
     * dodaje polja svih wrappera u SELECT listu i pamti redoslijed
     * dohvacenih polja
     * @param fields
     *          buffer s poljima u nastajanju
     */
    private void addAllFields(StringBuffer fields) {
        if (allFetchedWrapperFields == null) {
            allFetchedWrapperFields = new ArrayList(200);
        }
        else {
            allFetchedWrapperFields.clear();
        }
        addAllFields(fields, allFetchedWrapperFields);
    }
    
    /**
     * dodaje polja ovog wrappera i rekurzivno parent wrappera u SELECT listu
     * @param fields
     *          buffer s poljima u nastajanju
     * @param allFetchedWrapperFields
     *        lista dohvacenih polja u redoslijedu stupaca
     */
    private void addAllFields(StringBuffer fields, List allFetchedWrapperFields) {
        
        // When no field is fetch-suppressed, alias.* is selected. The column order then has to
        // match the wrapper fields' order for attribute bound fields, because the list below is
        // built from wrapper fields.
        if (containsFetchSuppressedFields) {
            for (int j = 0; j < wrapperFields.size(); j++) {
                WrapperField wf = (WrapperField) wrapperFields.get(j);
                if (!wf.isFetchSuppressed() && wf.isAttributeBound()) {
                    if (fields.length() > 0) {
                        fields.append(", ");
                    }
                    fields.append(wf.qualifiedAttributeName());
                }
            }
        }
        else {
            if (fields.length() > 0) {
                fields.append(", ");
            }
            fields.append(getSqlAliasName() + ".*");
        }

        int i;
        for (i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            // SQL-expression fields come after all table columns of this wrapper, and the list
            // below records them in the same relative position.
            if (!wf.isFetchSuppressed() && wf.isSqlExpressionBound()) {
                if (fields.length() > 0) {
                    fields.append(", ");
                }
                fields.append(wf.qualifiedAttributeName() + " " + wf.getSqlExpressionAliasName());
            }
        }
        
        for (i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            // Only fields that produce a column are recorded. A fetch-suppressed field takes no
            // column and no list slot.
            if (!wf.isFetchSuppressed() && (wf.isAttributeBound() || wf.isSqlExpressionBound())) {
                allFetchedWrapperFields.add(wf);
            }
        }
        
        for (i = 0; i < parentWrappers.size(); i++) {
            
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            w.addAllFields(fields, allFetchedWrapperFields);
        }
    }

    /**
     * dodaje tablice ovog wrappera i rekurzivno parent wrappera u FROM dio
     * @param tables
     *            buffer s FROM dijelom u nastajanju
     * @param setOuter
     *            da li se tablica stavlja u OUTER(...)
     */
    private void addAllTables(StringBuffer tables, boolean setOuter) {
        
        if (!(tables.toString().equals(""))) {
            tables.append(", ");
        }

        // A parent joined through a nullable foreign key is wrapped in OUTER(...). Its own parents
        // are nested inside the same parentheses.
        if (setOuter) {
            tables.append(" OUTER(");
        }

        // The alias is written only when it differs from the select name. This gives "t" rather
        // than "t t".
        if (getTableSelectName().equals(getSqlAliasName())) {
            tables.append(getTableSelectName());
        } else {
            tables.append(getTableSelectName()).append(" ").append(getSqlAliasName());
        }

        for (int i = 0; i < parentWrappers.size(); i++) {
            
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            boolean needOuter = false;
            
            String fkName = (String) parentWrapperForKeys.get(i);
            ForeignKey fk = table.getForKey(fkName);
            
            needOuter = fk.isNullable();
            
            w.addAllTables(tables, needOuter);
        }

        if (setOuter) {
            tables.append(")");
        }
    }
    
    /**
     * rekurzivno dodaje join uvjete za sve parent wrappere
     * @param joinWherePart
     *          WHERE dio u nastajanju
     */
    private void joinSubWrappers(StringBuffer joinWherePart) {

        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            String fkname = parentWrapperForKeys.get(i).toString();
            ForeignKey fk = getTable().getForKey(fkname);
            addJoinWherePart(joinWherePart, w, fk);
            w.joinSubWrappers(joinWherePart);
        }
    }

    /**
     * odvaja iz stabla navedene parent wrappere.
     * @param detachList
     *      imena parent wrappera koji se odvajaju
     */
    public void detach(String[] detachList) {

        // First every wrapper below this one is marked to be kept. Then only the named ones are
        // marked for removal.
        traverseForSetDetach(this, false);

        for (int i = 0; i < detachList.length; i++) {
            RowWrapper rw = findParentRowWrapper(detachList[i]);
            if (rw == null) {
                logger.warn("can't find parentWrapper: " + detachList[i]);
            }
            // This runs even when the lookup returned null, after the warning.
            rw.toBeDetached = true;
        }
        toBeDetached = false;
        doDetach(this);
    }

    /**
     * odvaja sve wrappere ispod zadanog, osim navedenih i wrappera na putu do
     * njih
     * @param below
     *      wrapper ispod kojeg se odvaja
     * @param noDetachList
     *    imena wrappera koji se ne odvajaju
     */
    public void detachAllBelowExceptDeprecated(String below, String[] noDetachList) {

        RowWrapper pocetni = findParentRowWrapper(below);
        if (pocetni == null) {
            logger.warn("can't find init parentWrapper: " +below);
        }
        // Everything below the start wrapper is first marked for removal. The start wrapper itself
        // is then kept.
        traverseForSetDetach(pocetni, true);
        pocetni.toBeDetached = false; 
        for (int i = 0; i < noDetachList.length; i++) {
            RowWrapper rw = findParentRowWrapper(noDetachList[i]);
            if (rw == null) {
                logger.warn("can't find parentWrapper: " + noDetachList[i]);
            }
            rw.toBeDetached = false;
            // zadrzi i sve wrappere na putu do korijena
            RowWrapper child = rw;
            // Walks from the kept wrapper toward this wrapper through the child links found by
            // search, keeping every wrapper on the way. Otherwise, removing an ancestor would drop
            // the kept wrapper with it.
            while ((child = findChildRowWrapper(child, this)) != null) {
                child.toBeDetached = false;
            }
        }
        toBeDetached = false;
        doDetach(this);
    }

    /**
     * odvaja sve direktne parent wrappere navedenih wrappera
     * @param detachBelowList
     *          imena wrappera ispod kojih se odvajaju parent wrapperi
     */
    public void detachAllBelow(String[] detachBelowList) {

        traverseForSetDetach(this, false);

        for (int i = 0; i < detachBelowList.length; i++) {
            RowWrapper rw = findParentRowWrapper(detachBelowList[i]);
            if (rw == null) {
                logger.warn("can't find parentWrapper: "
                        + detachBelowList[i]);
            }
            List belowList = rw.getParentWrappers();
            // Only direct parents of the named wrapper are marked. doDetach removes each one with
            // everything below it.
            for (int j = 0; j < belowList.size(); j++) {
                RowWrapper pw = (RowWrapper) belowList.get(j);
                pw.toBeDetached = true;
            }
        }
        toBeDetached = false;
        doDetach(this);
    }

    /**
     * nalazi child wrapper zadanog wrappera u podstablu od rwFrom.
     * 
     * @param rwSeek
     *        wrapper ciji se child trazi
     * @param rwFrom
     *        wrapper od kojeg se pretrazuje
     * @return child wrapper ili null
     */
    private RowWrapper findChildRowWrapper(RowWrapper rwSeek, RowWrapper rwFrom) {

        // This searches from rwFrom downward and returns the wrapper whose parent list holds
        // rwSeek, or null if rwSeek is not under rwFrom.
        List pwList = rwFrom.getParentWrappers();
        RowWrapper pw;
        for (int i = 0; i < pwList.size(); i++) {
            pw = (RowWrapper) pwList.get(i);
            if (pw == rwSeek) {
                return rwFrom;
            }
            pw = findChildRowWrapper(rwSeek, pw);
            if (pw != null) {
                return pw;
            }
        }
        return null;
    }

    /**
     * rekurzivno postavlja toBeDetached svim parent wrapperima zadanog
     * wrappera.
     * 
     * @param rw
     *          wrapper od kojeg se krece
     * @param newValue
     *          nova vrijednost
     */
    private void traverseForSetDetach(RowWrapper rw, boolean newValue) {
        
        List parentWrappers = rw.getParentWrappers();
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            w.toBeDetached = newValue;
            traverseForSetDetach(w, newValue);
        }
    }

    /**
     * rekurzivno uklanja parent wrappere oznacene s toBeDetached.
     * @param rw
     *        wrapper od kojeg se krece
     */
    private void doDetach(RowWrapper rw) {

        List rwParentWrappers = rw.getParentWrappers();
        List rwParentWrapperForKeys = rw.getParentWrapperForKeys();
        int i = 0;
        // i is advanced only when nothing is removed. After remove(i), the next wrapper has moved
        // into slot i. The foreign key name list is removed at the same index to keep both lists
        // parallel.
        while (i < rwParentWrappers.size()) {

            RowWrapper w = (RowWrapper) rwParentWrappers.get(i);
            if (w.toBeDetached) {
                rwParentWrappers.remove(i);
                rwParentWrapperForKeys.remove(i);
            } else {
                // Wrappers that are kept are recursed into. A detached wrapper is removed together
                // with its whole subtree, without visiting it.
                doDetach(w);
                i++;
            }
        }
    }

    /**
     * zatvara pripremljeni izraz za fetchRest()
     */
    public void finalize() throws Throwable {
        if (dbPreparedForFetch != null) {
            try {
                dbPreparedForFetch.close();
            } catch (SQLException e) {
                unhLogger.warn(e);
            }
        }
        super.finalize();
    }

    /**
     * ukljucuje ili iskljucuje biljezenje modifikacija za sva polja.
     * @param modRecording
     *          nova vrijednost
     */
    public void setModRecording(boolean modRecording) {
       
        this.modRecording = modRecording;
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            wf.setModRecording(modRecording);
        }
    }
    
    /**
     * @return
     *         da li je biljezenje modifikacija ukljuceno
     */
    public boolean isModRecording() {
        return modRecording;
    }    
    
    public boolean containsModifiedPrimFields() {
        
        for (int i = 0; i < getPrimKeyFieldsArray().length; i++) {
            WrapperField wf = getPrimKeyFieldsArray()[i];
            if (wf.isValueModDuringModRecording()) {
                return true;
            } 
        }
        return false;
    }
    
    /**
     * da li sadrzi bar jedno attribute bound polje izvan primarnog kljuca
     * koje je promijenjeno tijekom modRecordinga
     */
    public boolean containsModifiedNonPrimFields() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if (wf.isAttributeBound() && wf.isValueModDuringModRecording() && !wf.getDbField().isPartOfPrimaryKey()) {
                return true;
            }
        }
        return false;
    }    
    
    /**
     * metoda vraca true ako sadrzi bar jedno bound attribute polje
     * kojemu je modificirana vrijednost
     */
    public boolean containsModifiedFields() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if (wf.isAttributeBound() && wf.isValueModDuringModRecording()) {
                return true;
            }
        }
        return false;
    }
    
    public boolean containsNonPrimAttributes() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if (wf.isAttributeBound() && !wf.getDbField().isPartOfPrimaryKey()) {
                return true;
            }
        }
        return false;
    }

    /**
     * refleksijom postavlja javne clanske varijable podklase istog imena na
     * odgovarajuca polja wrappera
     */
    protected void setReferences() {
        String name, classname;
        Field field = null;
        WrapperField wf = null;

        for (int i = 0; i < wrapperFields.size(); i++) {

            wf = (WrapperField) wrapperFields.get(i);
            classname = wf.getClass().getName();
            classname = classname.substring(classname.lastIndexOf('.') + 1);
            name = wf.getName();

            try {
                // getField finds only public members, including inherited ones.
                field = getClass().getField(name);
                // The member's declared type must be exactly the field's class. A member declared
                // as a supertype is reported as incompatible and left unset.
                if (wf.getClass() == field.getType()) {
                    field.set(this, wf);
                } else {
                    logger.error("Field class and local member variable are not type compatible!");
                }
            } catch (NoSuchFieldException e) {
                logger.error("Local wrapperField member variable does not exist!");
                logger.error("wrapper="+getClass().getName()+" classname="+classname+" name="+name);
            } catch (IllegalAccessException e) {
                unhLogger.fatal(e);
            } catch (SecurityException e) {
                unhLogger.fatal(e);
            }
        }
    }

    /**
     * postavlja jedinstvena SQL imena wrappera i sql expression polja u
     * cijelom stablu
     */
    protected void setUniqueSqlAliasNames() {
        HashSet uniqueNames = new HashSet(10);
        HashSet uniqueAliasNames = new HashSet(5);

        // Wrapper aliases and expression aliases use separate sets. An expression alias can
        // therefore equal a table alias.
        setUniqueSqlAliasNames(uniqueNames);
        setUniqueSqlExpressionAliasNames(uniqueAliasNames);
    }

    /**
     * rekurzivno postavlja jedinstvena SQL imena wrappera
     */
    private void setUniqueSqlAliasNames(HashSet uniqueNames) {

        // One set is shared by the whole tree, so each wrapper's alias is unique among all
        // wrappers named before it in depth-first order.
        sqlAliasName = SQLUtilities.getUniqueName(name, uniqueNames,
                false, getDatabaseToolkit(), getConnection());

        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            w.setUniqueSqlAliasNames(uniqueNames);
        }
    }

    /**
     * postavlja jedinstvena SQL imena za QBE manager, na kopiji skupa
     * zauzetih imena
     */
    protected void setUniqueSqlAliasNamesForQbeManager(HashSet uniqueNames) {

        // The QBE manager variant works on a copy, so the caller's set of used names does not
        // change.
        HashSet hs = new HashSet(uniqueNames.size());
        Iterator it = uniqueNames.iterator();
        while (it.hasNext()) {
            hs.add(it.next());
        }
        sqlAliasName = SQLUtilities.getUniqueName(name, hs,
                false, getDatabaseToolkit(), getConnection());
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            // This method and the WithChangingSet variant alternate. Every second level copies the
            // set, so names taken in one branch are visible only to the wrappers that share that
            // copy.
            w.setUniqueSqlAliasNamesForQbeManagerWithChangingSet(hs);
        }
    }


    /**
     * postavlja jedinstveno SQL ime na predanom skupu zauzetih imena
     */
    protected void setUniqueSqlAliasNamesForQbeManagerWithChangingSet(HashSet uniqueNames) {

        sqlAliasName = SQLUtilities.getUniqueName(name, uniqueNames,
                false, getDatabaseToolkit(), getConnection());
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            // This passes the set it was given; the next level then copies it again.
            w.setUniqueSqlAliasNamesForQbeManager(uniqueNames);
        }
    }
    

    /**
     * rekurzivno postavlja jedinstvena alias imena sql expression polja
     */
    private void setUniqueSqlExpressionAliasNames(HashSet uniqueAliasNames) {
        WrapperField wf;
        for (int i = 0; i < wrapperFields.size(); i++) {
            wf = (WrapperField) wrapperFields.get(i);
            if (wf.isSqlExpressionBound()) {
                wf.setSqlExpressionAliasName(SQLUtilities.getUniqueName(wf.getName(),
                                             uniqueAliasNames, false, getDatabaseToolkit(), 
                                             getConnection()));
            } 
        }
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            w.setUniqueSqlExpressionAliasNames(uniqueAliasNames);
        }
    }

    /**
     * da li wrapper sadrzi unbound polja
     */
    public boolean containsUnboundFields() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if ((wf.getWrapper() != null) && (wf.isUnbound())) {
                return true;
            }
        }
        return false;
    }

    /**
     * da li ovaj wrapper ili neki njegov direktni parent wrapper sadrzi
     * unbound polja
     */
    public boolean containsUnboundFieldsAnywhere() {

        // Only this wrapper and its direct parents are checked, not deeper levels.
        if (containsUnboundFields()) {
            return true;
        }
        for (int i = 0; i < parentWrappers.size(); i++) {
            RowWrapper w = (RowWrapper) parentWrappers.get(i);
            if (w.containsUnboundFields()) {
                return true;
            }
        }
        return false;
    }

    /**
     * pravi listu polja od zadanih wrappera i polja
     * @param intoObjects
     *           wrapperi i polja
     * @return
     *           lista polja
     */
    public static final List createWrapperFieldList(Object[] intoObjects) {
        List rezultat = new ArrayList(20);

        for (int i = 0; i < Array.getLength(intoObjects); i++) {

            Object obj = intoObjects[i];

            if (obj instanceof RowWrapper) {
                ArrayMap wfields = ((RowWrapper) obj).getWrapperFields();
                for (int j = 0; j < wfields.size(); j++) {
                    WrapperField wf = (WrapperField) wfields.get(j);
                    rezultat.add(wf);
                }

            } else if (obj instanceof WrapperField) {
                rezultat.add(obj);
            }
        }
        return rezultat;
    }

    public static final WrapperField[] createWrapperFieldArray(Object[] intoObjects) {
        return (WrapperField[]) createWrapperFieldList(intoObjects).toArray(new WrapperField[0]);
    }

    /**
     * pravi listu razlicitih wrappera zadanih objekata koji sadrze unbound
     * polja
     */
    protected static final List createUnboundRowWrapperList(Object[] intoObjects) {
        List rezultat = new ArrayList(5);

        for (int i = 0; i < Array.getLength(intoObjects); i++) {

            Object obj = intoObjects[i];

            if (obj instanceof RowWrapper) {
                RowWrapper rw = (RowWrapper) obj;
                if ((rw.containsUnboundFields()) && !(rezultat.contains(rw))) {
                    rezultat.add(rw);
                }

            } else if (obj instanceof WrapperField) {
                WrapperField wf = (WrapperField) obj;
                RowWrapper rw;
                // A field with no wrapper is skipped. Each wrapper appears once in the result.
                if (((rw = wf.getWrapper()) != null) && 
                    (wf.isUnbound()) && 
                    (!rezultat.contains(rw))) {
                    rezultat.add(rw);
                }
            }
        }
        return rezultat;
    }

    /**
     * da li je ovaj wrapper, ili neko njegovo polje, medu zadanim objektima
     */
    protected final boolean isElementOfIntoObjects(Object[] intoObjects) {

        for (int i = 0; i < Array.getLength(intoObjects); i++) {
            Object obj = intoObjects[i];
            if (obj instanceof RowWrapper) {
                if (obj == this) {
                    return true;
                }
            } else if ((obj instanceof WrapperField)) {
                if (((WrapperField) obj).getWrapper() == this) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * da li lista sadrzi unbound polje koje pripada nekom wrapperu
     */
    protected static final boolean wrapperFieldListContainsUnboundFields(List wfieldList) {
        for (int i = 0; i < wfieldList.size(); i++) {
            WrapperField wf = (WrapperField) wfieldList.get(i);
            if ((wf.getWrapper() != null) && (wf.isUnbound())) {
                return true;
            }
        }
        return false;
    }

    protected static final boolean wrapperFieldListContainsUnboundFields(WrapperField[] wfieldList) {
        for (int i = 0; i < Array.getLength(wfieldList); i++) {
            if ((wfieldList[i].getWrapper() != null) && (wfieldList[i].isUnbound())) {
                return true;
            }
        }
        return false;
    }

    public final List createTotalWrapperFieldList() {
        List rezultat = new ArrayList(20);

        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            rezultat.add(wf);
        }

        for (int j = 0; j < parentWrappers.size(); j++) {
            RowWrapper rw = (RowWrapper) parentWrappers.get(j);
            List sublist = rw.createTotalWrapperFieldList();
            if (sublist.size() != 0) {
                rezultat.addAll(sublist);
            }
        }
        return rezultat;
    }

    /**
     * vraca opisno ime tablice; ako nije postavljeno, dohvaca ga iz metapodataka
     */
    public String getLongName() {
        if (longName == null) {
            fetchMetaData();
        }
        return longName;
    }

    /**
     * vraca opis tablice; ako nije postavljen, dohvaca ga iz metapodataka
     */
    public String getDescription() {
        if (description == null) {
            fetchMetaData();
        }
        return description;
    }
    /**
     * setter za long name
     * @param longName
     *          opisno ime tablice
     */
    public void setLongName (String longName) {
        this.longName = longName;
    }
    
    /**
     * setter za Description.
     * @param description
     *            opis tablice
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * dohvaca opisno ime i opis tablice preko database providera
     */ 
    private void fetchMetaData() {
        try {
            String[] metaData = 
                getDatabaseToolkit().getDatabaseProvider().getTableMetaData(getTable(), getConnection());
            // Only values still unset are filled in. A failed metadata read is logged, and both
            // stay null, so the next getter call tries again.
            if (longName == null) {
                setLongName(metaData[0]);
            }
            if (description == null) {
                setDescription(metaData[1]);
            }
        } catch (SQLException e) {
            unhLogger.warn(e);
        }
    }

    public void setMarkedForCheckArea() {
        if (!markedForCheckArea) {
            markedForCheckArea = true;
            // Marking spreads toward the root and stops at the first wrapper that is already
            // marked.
            if (getChildWrapper() != null)
            getChildWrapper().setMarkedForCheckArea();
        }
    }
    
    public void markForCheckArea(WrapperField wf) {
        
        markedForCheckArea = true;
        if (wf.getDbField() != null && wf.getDbField().isPartOfForeignKey()) {
            for (int i = 0; i < getParentWrappers().size(); i++) {
                RowWrapper parentWrapper = (RowWrapper) getParentWrappers().get(i);
                String fkName = (String) getParentWrapperForKeys().get(i);
                ForeignKey fk = getTable().getForKey(fkName);
                KeyPair kp;
                // Marking spreads to each parent whose foreign key includes this column, through
                // the matching key field in the parent.
                if ((kp = fk.getKeyPairByFirstName(wf.getDbField().getName())) != null) {
                    parentWrapper.markForCheckArea(parentWrapper.getWrapperField(kp.getSecondKey()));
                }
            }
        }
    }
    
    /**
     * brise oznake za check area na ovom wrapperu i parent wrapperima
     * @param rw
     *            wrapper
     */
    public void clearMarksForCheckArea(RowWrapper rw) {
        markedForCheckArea = false;
        for (int i = 0; i < getParentWrappers().size(); i++) {
            RowWrapper parentWrapper = (RowWrapper) getParentWrappers().get(i);
            parentWrapper.clearMarksForCheckArea(parentWrapper);
        }
    }
    
    /**
     * da li je wrapper oznacen za check area
     */
    public boolean isMarkedForCheckArea() {
        return markedForCheckArea;
    }
    
    /**
     * postavlja fetchSuppressed svim poljima zadanog tipa, rekurzivno i za
     * parent wrappere
     * @param suppressed
     *            nova vrijednost
     * @param type
     *            tip polja
     */
    private final void setAllFieldsFetchSuppressed (boolean suppressed, int type) {
        
        for (int i = 0; i < wrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapperFields.get(i);
            if (wf.getType() == type) {
                wf.setFetchSuppressed(suppressed);
            }
        }
        for (int i = 0; i < parentWrappers.size(); i++) {
            ((RowWrapper) parentWrappers.get(i)).setAllFieldsFetchSuppressed(suppressed, type);
        }
    }
    
    public final void setAllLongvarbinaryFetchSuppressed (boolean suppressed) {
        setAllFieldsFetchSuppressed(suppressed, Types.LONGVARBINARY);
    }
    
    public final void setAllLongvarcharFetchSuppressed (boolean suppressed) {
        setAllFieldsFetchSuppressed(suppressed, Types.LONGVARCHAR);
    }

    /*
     * postavlja novu vrijednost containsFetchSuppressedFields
     */
    protected final void setContainsFetchSuppressedFields(boolean containsFetchSuppressedFields) {
        this.containsFetchSuppressedFields = containsFetchSuppressedFields;
    } 

    /**
     * postavlja da li postoji bar jedno polje kojem se ne dohvaca sadrzaj
     */
    protected final void setContainsFetchSuppressedFields() {
        for (int i = 0; i < wrapperFields.size(); i++) {
            // The flag is reset on each pass and the loop stops at the first suppressed field.
            // With no fields at all, the old value stays.
            containsFetchSuppressedFields = false;
            if (((WrapperField) wrapperFields.get(i)).isFetchSuppressed()) {
                containsFetchSuppressedFields = true;
                break;
            }
        }
    }

    /**
     * zamjenjuje token imena tablice u SQL izrazu SQL aliasom wrappera
     */
    public String replaceTablenameToken(String sqlExpression) {
        
        if (sqlExpression == null) {
            return sqlExpression;
        }
        
        
        int i;
        while (true) {
            // Replaces every occurrence. For example, "--table--.x + --table--.y" with alias w
            // becomes "w.x + w.y". Null is returned unchanged.
            i = sqlExpression.indexOf(replaceString);
            if (i == -1) {
                return sqlExpression;
            }
            sqlExpression = sqlExpression.substring
                (0, i) + getSqlAliasName() + sqlExpression.substring(i + replaceString.length());
        }
    }

    /**
     * odlucuje o ekspanziji parent wrappera prema zadanom ogranicenju
     */
    protected boolean continueExpand(String parentWrapperName, RowWrapperExpandConstraint constraint) {
        if (constraint == null) {
            return true;
        } else {
            return constraint.matches(getFullPathName() + "/" + parentWrapperName);
        }
    }

    /** dbCursor za XML dohvat */    
    protected DbCursor xmlCursor = null;
    
    /**
     * otvara XML cursor s upitom iz QBE managera
     * @param intoObjects
     *            wrapperi i polja u koja se dohvaca
     * @throws 
     *        SQLException
     */
    public final void openXmlCursor(Object[] intoObjects) throws SQLException {
        openXmlCursor(getQBEManager().makeQuery(intoObjects, true), intoObjects);
    }
    
    /**
     * otvara XML cursor sa zadanim upitom na toolkitu i konekciji wrappera
     */
    public final void openXmlCursor(String select, Object[] intoObjects) throws SQLException {
        openXmlCursor(select, intoObjects, getDatabaseToolkit(), getConnection());
    }
    
    
    /**
     * otvara XML cursor sa zadanim upitom
     * @param select
     *            upit
     * @param intoObjects
     *            wrapperi i polja u koja se dohvaca
     * @param toolkit
     *            toolkit
     * @param conn
     *            konekcija
     * @throws 
     *        SQLException
     */
    public void openXmlCursor(String select, Object[] intoObjects, DatabaseToolkit toolkit, Connection conn) throws SQLException {
        xmlCursor = new DbCursor(toolkit, conn);
        xmlCursor.openAndRelease(select, intoObjects);
    }

    /**
     * dohvaca sljedeci redak XML cursora
     */
    public void fetchNextXmlCursor() throws SQLException {
        xmlCursor.fetchNext();
    }
    
    /** 
     * @return da li XML cursor ima jos redaka
     * @throws SQLException
     */
    public boolean hasNextXmlCursor() throws SQLException {
        // There are more rows while the position is below the row count. This assumes
        // openXmlCursor has run; otherwise xmlCursor is null.
        return xmlCursor.getCurrentPosition() < xmlCursor.getRowCount();
    }
    
    public void closeXmlCursor() throws SQLException {
        
    }

    /**
     * primjenjuje parametre; osnovni wrapper ne dozvoljava parametre.
     * @param parameters
     *         parametri
     * @throws SQLException
     *         ako su parametri zadani
     */
    public void applyParameters(HashMap parameters) throws SQLException {
        // Any non-empty map is rejected with a provider exception. Only an empty map is stored.
        if (parameters.size() > 0) {
            throw getDatabaseToolkit().getDatabaseProvider().getUserDefinedException("Parametri za RowWrapper: " + getFullPathName() + " nisu dozvoljeni");
        }
        currentParameters = parameters;
    }
   
    /**
     * vraca parametre postavljene metodom applyParameters()
     * @return
     *      trenutni parametri
     */
    public HashMap getCurrentParameters() {
        return currentParameters;
    }


}
