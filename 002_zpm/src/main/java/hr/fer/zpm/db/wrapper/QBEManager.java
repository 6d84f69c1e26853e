package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.util.SQL;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>Description:
 *  Klasa qbe managera</p>
 */

public class QBEManager implements SQL {
  /**
   * SQL logger; makeQuery uses it to note when it drops the ORDER BY clause.
   */
  private static Logger sqlLogger = Logger
      .getLogger("SQL_LOGGER");

  protected RowWrapper wrapper;
  /**
   * Both predefined parts start as "" rather than null, so trim() and length checks on them never
   * see null.
   */
  private String predefinedWherePart = "";
  private String predefinedTablePart = "";

  public QBEManager(RowWrapper w) {
    wrapper = w;
  }

  public void setPredefinedWherePart(String newWherePart) {
    predefinedWherePart = newWherePart;
  }

  public void addPredefinedWherePart(String addWherePart) {
    // An empty or blank addition is ignored; otherwise it is joined with AND, e.g. "a=1" plus
    // "b=2" gives "a=1 AND b=2".
    if (addWherePart.trim().length() > 0) {
      if (predefinedWherePart.trim().length() > 0) {
        predefinedWherePart += " AND " + addWherePart;
      }
      else {
        setPredefinedWherePart(addWherePart);
      }
    }
  }

  public String getPredefinedWherePart() {
    // The table-name token is replaced each time this is read, so the stored text keeps the token
    // and the current alias is used.
    return wrapper.replaceTablenameToken(predefinedWherePart);
  }

  public void setPredefinedTablePart(String newTablePart) {
    predefinedTablePart = newTablePart;
  }

  public String getPredefinedTablePart() {
    return predefinedTablePart;
  }

  /**
   * Dodaje podupite...
   * @param rowWrapper RowWrapper - wrapper korijen podupita
   * @param intoObjects Object[]
   * @param tablePart StringBuffer
   * @param tablePartSet HashSet
   * @param qbeWherePart StringBuffer
   */
  private final void addSubQuery(
      RowWrapper rowWrapper,
      Object[] intoObjects,
      StringBuffer tablePart,
      HashSet tablePartSet,
      StringBuffer qbeWherePart) {

    String selectStatement = "";
    StringBuffer joinWherePart = new StringBuffer();

    // Unique aliases must be assigned before evaluate builds the table part, so that tables in the
    // subquery do not clash with names already in tablePartSet; setUniqueSqlAliasNames below is
    // called after the query parts are built.
    rowWrapper.setUniqueSqlAliasNamesForQbeManager(tablePartSet);

    evaluate(
        true, //terminalWrapper
        false, //withOrderBy
        true, //isSubquery
        joinWherePart, //joinWherePart
        qbeWherePart, //qbeWherePart
        tablePart, //tablePart
        tablePartSet,
        intoObjects);

    //dodati jos predefinedWherePart i joinWherePart
    String pred = getPredefinedWherePart();
    // The subquery writes into the caller's qbeWherePart, so its predefined and join parts are
    // added with a leading AND; this assumes the buffer is not empty, which the "1=1" added by
    // evaluate ensures.
    if (!pred.trim().equals("")) {
      qbeWherePart.append(" AND " + pred);
    }
    if (!joinWherePart.toString().trim().equals("")) {
      qbeWherePart.append(" AND " + joinWherePart.toString());
    }

    rowWrapper.setUniqueSqlAliasNames();

    String subQueries = "";

    // The loop reads cqWrappers from this manager's own wrapper, not from rowWrapper; both lists
    // are read with the same index i.
    for (int i = 0; i < wrapper.cqWrappers.size(); i++) {

      RowWrapper cqWrapper = (RowWrapper) wrapper.cqWrappers.get(i);

      //uzmi onaj RowWrapper koji je first cq row wrapper u podupitu koji
      //je definiran za ovu working varijantu
      RowWrapper cqHeadWrapper = (RowWrapper) wrapper.cqHeadWrappers.get(i);

      if (cqHeadWrapper.containsQbe()) {
        //dohvati QBEManagera od cqHeadWrappera
        QBEManager qbeManager = cqHeadWrapper.getQBEManager();

        // Recursion adds nested subqueries to the same buffers, then the correlation join links
        // the head wrapper back to this wrapper.
        qbeManager.addSubQuery(
            cqHeadWrapper,
            intoObjects,
            tablePart,
            tablePartSet,
            qbeWherePart);
        qbeWherePart.append(" AND " + cqHeadWrapper.
                            getCorrelationJoinWherePart(wrapper, cqWrapper));
      }
    }
  }

  /**
   * @return String
   */
  private final String orderByList() {
    String lista = new String("");

    for (int i = 0; i < wrapper.orderByWrapperFields.size(); i++) {
      WrapperField inListWrapperField = (WrapperField) wrapper.orderByWrapperFields.
          get(i);
      String inListSortDirection = (String) wrapper.orderBySortDirection.get(i);

      // A ", " separator is added before every entry after the first, even when the previous field
      // was skipped, so skipped fields can leave a dangling comma.
      if (!lista.equals("")) {
        lista += ", ";
      }

      String atrName = null;
        if (inListWrapperField.isSqlExpressionBound()) {
          atrName = inListWrapperField.getSqlExpressionAliasName();
      }
      else {
        atrName = inListWrapperField.qualifiedAttributeName();
      }
      // Compares atrName with the text "null", not the null value; a null atrName throws
      // NullPointerException here.
      if (!atrName.equals("null")) {
        lista += atrName + " " + inListSortDirection;
      }
    }
 return lista;
  }

  /**
   * @param wherePart StringBuffer
   * @param newWherePart String
   */
  private final void addWherePart(StringBuffer wherePart,
                                  String newWherePart) {
    // Empty parts are skipped so that no stray AND is produced; a separator is added only when
    // both sides have text.
    if (!newWherePart.equals("")) {
      if (!wherePart.toString().equals("")) {
        wherePart.append(" AND ");
      }
      wherePart.append(newWherePart);
    }
  }

  /**
   * @param wherePart StringBuffer
   * @param newWherePart StringBuffer
   */
  private final void addWherePart(StringBuffer wherePart,
                                  StringBuffer newWherePart) {
    addWherePart(wherePart, newWherePart.toString());
  }

  /**
   * @param tablePart StringBuffer
   * @param tp StringBuffer
   */
  private final void appendTablePart(StringBuffer tablePart, StringBuffer tp) {
    if (!tp.toString().equals("")) {
      if (!tablePart.toString().equals("")) {
        tablePart.append(", ");
      }

      tablePart.append(tp);
    }
  }

  /**
   * @param tablePart StringBuffer
   * @param tablePartSet HashSet
   * @param isSubquery boolean
   */
  private final void addTablePart(StringBuffer tablePart,
                                  HashSet tablePartSet,
                                  boolean isSubquery) {


    // Top-level queries prepend this wrapper's table so that the root table comes first;
    // subqueries append it so that the tables already collected come first.
    if (!tablePart.toString().equals("")) {
      if(isSubquery){
          tablePart.append(", ");
      }
      else{
          tablePart.insert(0,", ");
      }
    }


    String wrapperSqlAliasName = wrapper.getSqlAliasName();

    // When the alias equals the table name, the table is written without an alias, and the name
    // recorded in tablePartSet is lowercased so that checks ignore case.
    if (wrapper.getTableSelectName().equals(wrapperSqlAliasName)) {
      //no alias
        if(isSubquery){
            tablePart.append(wrapper.getTableSelectName());
        }
        else{
            tablePart.insert(0,wrapper.getTableSelectName());
        }
      tablePartSet.add(wrapper.getTableSelectName().toLowerCase());
    }
    else {
      //alias
        if(isSubquery) {
            tablePart.append(wrapper.getTableSelectName() + " " +
                    wrapperSqlAliasName
            );
        }
          else{
              tablePart.insert(0,wrapper.getTableSelectName() + " " + wrapperSqlAliasName);
          }
          tablePartSet.add(wrapperSqlAliasName.toLowerCase());
        }
  }

  /**
   * @param wherePart StringBuffer
   * @param wf WrapperField
   * @return boolean
   */
  private final boolean addFieldCondition(StringBuffer wherePart,
                                          WrapperField wf) {
    // A parse failure drops this field's condition and does not mark the wrapper as needed, so a
    // bad QBE entry is left out of the query without an error.
    if (wf.isAttributeBound() || wf.isSqlExpressionBound()) {
      //dodaj uvjet za to polje
      String cond = null;
      try {
        cond = wf.fieldCondParse();
      }
      catch (QBEParserException e) {
        return false;
      }
      addWherePart(wherePart, cond);
      return true;
    }
    return false;
  }

  /**
   * @param intoObjects Object[]
   * @param withOrderBy boolean
   * @return String
   */
  public String makeQuery(Object[] intoObjects, boolean withOrderBy) {
    // ORDER BY is dropped when it refers to unbound fields, which have no column to sort on.
    if (withOrderBy && wrapper.orderByContainsUnboundFields()) {
      sqlLogger.debug("ORDER BY list contains unbound fields! Omitting ORDER BY clause.");
      withOrderBy = false;
    }

    String selectStatement = "";
    StringBuffer joinWherePart = new StringBuffer("");
    StringBuffer qbeWherePart = new StringBuffer("");
    StringBuffer tablePart = new StringBuffer("");
    HashSet tablePartSet = new HashSet();

    evaluate(true, //terminalWrapper
             withOrderBy, //withOrderBy
             false, //isSubquery
             joinWherePart, //joinWherePart
             qbeWherePart, //qbeWherePart
             tablePart, //tablePart
             tablePartSet,
             intoObjects);

    //dodati jos predefinedWherePart i joinWherePart
    String pred = getPredefinedWherePart();
    // qbeWherePart is never empty here because evaluate adds "1=1" for the terminal wrapper, so
    // the leading AND stays valid.
    if (!pred.equals("")) {
      qbeWherePart.append(" AND " + pred);
    }
    if (!joinWherePart.toString().equals("")) {
      // The joins come first in WHERE, so an AND is inserted in front of the QBE part only when a
      // join part exists.
      qbeWherePart.insert(0, " AND ");
    }

    boolean biloJePodupita = false;

    for (int i = 0; i < wrapper.cqWrappers.size(); i++) {

      RowWrapper cqWrapper = (RowWrapper) wrapper.cqWrappers.get(i);

      //uzmi onaj RowWrapper koji je first cq row wrapper u podupitu koji
      //je definiran za ovu working varijantu
      RowWrapper cqHeadWrapper = (RowWrapper) wrapper.cqHeadWrappers.get(i);

      if (cqHeadWrapper.containsQbe()) {
        biloJePodupita = true;
        //dohvati QBEManagera od cqHeadWrappera
        QBEManager qbeManager = cqHeadWrapper.getQBEManager();

        qbeManager.addSubQuery(
            cqHeadWrapper,
            intoObjects,
            tablePart,
            tablePartSet,
            qbeWherePart);
        qbeWherePart.append(" AND " + cqHeadWrapper.
                            getCorrelationJoinWherePart(wrapper, cqWrapper));
      }
    }

    selectStatement = "SELECT ";
    // A joined subquery table can repeat parent rows, so DISTINCT is added whenever any subquery
    // was added.
    if (biloJePodupita) {
      selectStatement += "DISTINCT ";
    }
    selectStatement += selectList(intoObjects);
    if (withOrderBy) {
      selectStatement += orderBySelectList(intoObjects);
    }
    // The predefined tables are added after all other tables, with no check for duplicates in
    // tablePartSet.
    if (getPredefinedTablePart().trim().length() > 0) {
      tablePart.append(", " + getPredefinedTablePart());
    }
    // The query text is put together in the order SELECT list, FROM tables, WHERE joins plus
    // conditions, then ORDER BY.
    selectStatement += " FROM " + tablePart.toString() +
        " WHERE " + joinWherePart.toString() + qbeWherePart.toString();
    if (withOrderBy) {
      String orderBy = orderByList();
      if (orderBy.trim().length() > 0) {
        selectStatement += " ORDER BY " + orderBy;
      }
    }

    return selectStatement;
  }

  /**
   * Metoda koja vraca true ako je ili vec jedan od WrapperFields-a
   * zeljen u rezultatu ako je ovaj wrapper tip zeljen u rezultatu ili
   * wrapper sadrzi order by listu
   * @param terminalWrapper boolean
   * @param withOrderBy boolean
   * @param isSubquery boolean
   * @param joinWherePart StringBuffer
   * @param qbeWherePart StringBuffer
   * @param tablePart StringBuffer
   * @param tablePartSet HashSet
   * @param intoObjects Object[]
   * @return boolean
   */
  public final boolean evaluate(boolean terminalWrapper,
                                boolean withOrderBy, boolean isSubquery,
                                StringBuffer joinWherePart,
                                StringBuffer qbeWherePart,
                                StringBuffer tablePart,
                                HashSet tablePartSet,
                                Object[] intoObjects) {
    boolean needToAddMyself = false;

    // A wrapper adds its own table when it is the root of the query, when it holds ORDER BY fields
    // that are used, when it is selected into the result, or when a parent or a field condition
    // needs it.
    if (terminalWrapper ||
          (wrapper.containsOrderByFields && withOrderBy) ||
          (wrapper.isElementOfIntoObjects(intoObjects))) {
        needToAddMyself = true;
    }

    List pw = wrapper.getParentWrappers();
    List pwfk = wrapper.getParentWrapperForKeys();

    StringBuffer subQbeWherePart = new StringBuffer();
    StringBuffer subTablePart = new StringBuffer();

    // Each parent is evaluated into its own buffers, which are emptied for each parent, so that
    // the OUTER( ) wrap applies to that parent's tables alone.
    for (int i = 0; i < pw.size(); i++) {

      subQbeWherePart.delete(0, subQbeWherePart.length());
      subTablePart.delete(0, subTablePart.length());

      RowWrapper w = (RowWrapper) pw.get(i);

      QBEManager qbemanager = w.getQBEManager();

      if (qbemanager.evaluate(false,
                              withOrderBy, isSubquery, joinWherePart,
                              subQbeWherePart,
                              subTablePart, tablePartSet, intoObjects)) {
        needToAddMyself = true;

        //dohvatiti foreign key koji koristim
        String fkname = pwfk.get(i).toString();
        // pw and pwfk are read with the same index, so the two lists must stay aligned.
        ForeignKey fk = wrapper.getTable().getForKey(fkname);

        //1) dodam wherePart u cijelost - join s parentom. Dohvatiti pk i fk i
        // staviti jednakost
        wrapper.addJoinWherePart(joinWherePart, w, fk);

        //2) dodati subQbeWherePart u cijelost

        addWherePart(qbeWherePart, subQbeWherePart);

        //3) ako je wrapper na strani parenta forKey nullable
        //  i subQbeWherePart je prazan
        //  -> dodati oko tablePart "OUTER()"
        if (fk.isNullable() && subQbeWherePart.toString().equals("")) {
          // A parent joined through a nullable foreign key, and with no condition of its own,
          // becomes an outer join, so rows with a null key are kept.
          subTablePart.insert(0, "OUTER(");
          subTablePart.append(")");
        }

        //4) dodati tablePart u cijelost

        appendTablePart(tablePart, subTablePart);
      }
    }

    ArrayMap wrapperFields = wrapper.getWrapperFields();

    for (int i = 0; i < wrapperFields.size(); i++) {
      WrapperField wf = (WrapperField) wrapperFields.get(i);

      if (addFieldCondition(qbeWherePart, wf)) {
        needToAddMyself = true;
      }
    }

    if (needToAddMyself) {
      //napravi table part
      addTablePart(tablePart, tablePartSet, isSubquery);
    }

    // "1=1" makes sure WHERE is never empty, so appended " AND ..." parts stay valid.
    if (terminalWrapper && qbeWherePart.toString().equals("")) {
      qbeWherePart.append("1=1");
    }

    return needToAddMyself;
  }

  /**
   * @return String
   */
  private final String selectList(Object[] intoObjects) {
    String selList = "";

    //Ako je navedena intoTree lista, selektirati po alijasima, zato
    //sto je sql alias njen id!

    String wsqlAliasname = wrapper.getSqlAliasName();
    // Array.getLength throws an exception if intoObjects is null.
    for (int i = 0; i < Array.getLength(intoObjects); i++) {
      Object obj = intoObjects[i];
      if (obj instanceof RowWrapper) {
        //onda je to RowWrapper

        if (!selList.equals("")) {
          selList += ", ";
        }
        RowWrapper rw = (RowWrapper)obj;
        // A whole row is selected with alias.*, followed by each of its SQL-expression fields
        // written with its alias.
        selList += rw.getSqlAliasName() + "." + "*";
        for (int k = 0; k < rw.getWrapperFields().size(); k++) {
          WrapperField wf = (WrapperField) rw.getWrapperFields().get(k);
          if (wf.isSqlExpressionBound()) {
            selList += ", " + wf.qualifiedAttributeName() + " " +
                wf.getSqlExpressionAliasName();
          }
        }
      }
      else {
        WrapperField wf = (WrapperField)obj;
        if(!wf.isUnbound()){
          wsqlAliasname = wf.getWrapper().getSqlAliasName();
          if (!selList.equals("")) {
            selList += ", ";
          }

          selList += (wf.isAttributeBound()) ?
              wsqlAliasname + "." + wf.getDbField().getName()
              : wf.qualifiedAttributeName() + " " +
              wf.getSqlExpressionAliasName();
        }
      }
    }

    return selList;
  }

  /**
   * @return String
   */
  private String orderBySelectList(Object[] intoObjects) {
    String lista = new String("");

    for (int i = 0; i < wrapper.orderByWrapperFields.size(); i++) {
      WrapperField inListWrapperField = (WrapperField) wrapper.orderByWrapperFields.
          get(i);

      // ORDER BY fields not already selected are added to the select list, as DISTINCT queries
      // need; the expression alias follows the name after a space.
      if(!inListWrapperField.isElementOfIntoObjects(intoObjects)){

          String atrName = null;
          atrName = inListWrapperField.qualifiedAttributeName();
          if (inListWrapperField.isSqlExpressionBound())
              atrName += " " + inListWrapperField.getSqlExpressionAliasName();

        lista += ", " + atrName;
      }
    }

    return lista;
  }
}
