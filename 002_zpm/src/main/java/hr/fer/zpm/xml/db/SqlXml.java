/*
 * Builds an XML result document from a template document and from database records read through
 * RowWrapper objects. initialAnalysis reads the outputDocument element, creates one wrapper per
 * datasource element by reflection, applies template and programmatic parameters and qbe filters,
 * and records group definitions and fetch paths. letsRocknRoll then sets each wrapper's fetch
 * fields and sort order and prepares per-group state. addNodesFromTemplate, rollOverMainWrapper
 * and addNodes walk the template while iterating records, emitting a group's subtree whenever that
 * group's fields change. The group and wrapper definition maps and the qbe and parameter maps are
 * shared instance state, and setQbe and setParameter must be called before fetchXml because the
 * maps are read only during the analysis.
 */
package hr.fer.zpm.xml.db;

import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.Named;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Glavna klasa SqlXml paketa. Na konstruktor prima dokument za template,
 * dokument za rezultat, database toolkit i konekciju. U objekt rezultata
 * ce biti generiran xml kod.
 *
 * Template se ucitava statickom metodom loadTemplate(), a prazan dokument
 * za rezultat dobiva se metodom getEmptyDocument(). Obje koriste
 * <code>javax.xml.parsers</code> paket, pa SqlXml paket ne ovisi o tome
 * koja je konkretna implementacija tog paketa.
 */
public class SqlXml
{
	/**
	 * Parsed template; fetchXml fails with code 102 while it is null.
	 */
	public Document template;
	/**
	 * Receives the generated root element, and every output node is created through this document,
	 * so it should not yet hold a document element.
	 */
	public Document result;

	/**
	 * Used when the outputDocument element has an empty or missing encoding attribute.
	 */
	public final static String DEFAULT_OUTPUT_ENCODING = "UTF-8";

	/**
	 * Root element name used when documentTag is empty or missing.
	 */
	public final static String DEFAULT_DOCUMENT_ELEMENT_NAME = "xmlData";

	/**
	 * Each datasource element anywhere in the template yields one main wrapper: source holds the
	 * wrapper's class name and name its optional instance name.
	 */
	public final static String DATASOURCE_TAG = "datasource";
			public final static String SOURCE_ATTRIBUTE = "source";
			public final static String DATASOURCE_NAME_ATTRIBUTE = "name";

	/**
	 * Its type attribute must be attach or detach, and any other value fails with code 12; the
	 * element's text becomes the pattern after all whitespace is removed.
	 */
	public final static String RWEC_TAG = "schemaExpandConstraint";
		public final static String RWEC_TYPE_ATTRIBUTE = "type";
		public final static String ATTACH_RWEC_TYPE = "attach";
		public final static String DETACH_RWEC_TYPE = "detach";

	/**
	 * Only the first such element in document order is used; its subtree is the output template.
	 */
	public final static String OUTPUT_DOCUMENT_TAG = "outputDocument";
			public final static String OUTPUT_DOCUMENT_ELEMENT_ATTRIBUTE = "documentTag";
			public final static String OUTPUT_DOCUMENT_ENCODING_ATTRIBUTE = "encoding";

	/**
	 * Filter entries: field is a full field path, and value is the qbe string set on that field.
	 */
	public final static String QBE_TAG = "qbe";
		public final static String QBE_FIELD_ATTRIBUTE = "field";
		public final static String QBE_VALUE_ATTRIBUTE = "value";

	public final static String SORT_TAG = "sort";


	/**
	 * A named group inside a datasource; its source children list the wrapper or field paths whose
	 * values define one group instance.
	 */
	public final static String GROUPDEF_TAG = "group";
			public final static String GROUPDEF_NAME_ATTRIBUTE = "name";

	public final static String GROUPDEF_SOURCE_TAG = "source";
			public final static String GROUPDEF_SOURCE_ATTRIBUTE = "name";

	/**
	 * Template tag names that addNodes turns into output: element creates a child, text and
	 * attribute write into the current parent, and recursion starts a nested query.
	 */
	public final static String ELEMENT_TYPE_ELEMENT = "element";
	public final static String ELEMENT_TYPE_RECURSION = "recursion";
		public final static String RECURSION_GROUP_ATTRIBUTE = "recursionGroup";
		/**
		 * Names a foreign key on the recursion wrapper's table; its key pairs link each child
		 * record to the current parent record.
		 */
		public final static String FOREIGN_KEY_ATTRIBUTE = "foreignKey";

	/**
	 * Marks a template element that is repeated per group. A value starting with '/' is a wrapper
	 * or field path that is itself the group name; anything else must name a group defined in a
	 * datasource.
	 */
	public final static String GROUP_ATTRIBUTE = "forEachGroup";

	/**
	 * Output tag name; when it is empty, addNodes derives it from the field, the counter or the
	 * group.
	 */
	public final static String TAG_ATTRIBUTE = "tag";

		/**
		 * Field path read for output; a value not starting with '/' is relative and gets the
		 * nearest enclosing group name plus a dot in front.
		 */
		public final static String VALUE_ATTRIBUTE = "value";
		public final static String CONSTANT_VALUE_ATTRIBUTE = "constantValue";
		public final static String FORMAT_ATTRIBUTE = "format";
			/**
			 * With this format the field's getFormatted text is written instead of getString.
			 */
			public final static String FORMAT_VALUE_AS_WRAPPER_FIELD = "wrapperFieldFormat";

		public final static String ELEMENT_TYPE_TEXT = "text";

		public final static String ELEMENT_TYPE_ATTRIBUTE = "attribute";
			public final static String NAME_ATTRIBUTE = "name";

	/**
	 * Special value that outputs the current recursion depth of the group named by the group
	 * attribute, starting at 1.
	 */
	public final static String RECURSION_LEVEL_COUNTER = "recursionLevelCounter";
		public final static String RECURSION_GROUP_NAME = "group";

	public final static String RECURSION_NAME_ATTRIBUTE = "name";

	/**
	 * Special value that outputs the ordinal of the current instance of the group named by the
	 * group attribute; it restarts at 1 whenever an earlier-listed group changes.
	 */
	public final static String GROUP_ELEMENTS_COUNTER = "groupElementsCounter";
		public final static String GROUP_ELEMENTS_GROUP_NAME = "group";

	/**
	 * Name/value pairs handed to the wrapper through applyParameters.
	 */
	public final static String PARAMETER_TAG = "parameter";
		public final static String PARAMETER_NAME = "name";
		public final static String PARAMETER_VALUE = "value";


	/**
	 * Root tag name, filled from outputDocument by initialAnalysis.
	 */
	private String m_DocumentElement = null;

	private String m_Language = null;

	private String m_OutputEncoding = null;

	private DatabaseToolkit m_DatabaseToolkit;
	private Connection m_Connection;

	/**
	 * Shared pseudo-fields: addNodes stores a counter value in one and reads it back like a
	 * wrapper field, and the attribute branch recognises them by identity to choose the default
	 * attribute name.
	 */
	private IntegerField m_RecursionLevelCounterContainer = new IntegerField ();
	private IntegerField m_GroupElementsCounterContainer = new IntegerField ();

	// Elements are stored according to their group names
	private HashMap/*<GroupDefElement>*/		m_GroupDefsMap = new HashMap ();

	// Elements are stored after wrapper names
	private HashMap/*<MainWrapperDefElement>*/	m_MainWrapperDefsMap = new HashMap ();
	private HashMap/*<RecurseWrapperDefElement>*/	m_RecurseWrapperDefsMap = new HashMap ();

	/**
	 * The first outputDocument element, set by initialAnalysis and scanned again by
	 * getFetchFields.
	 */
	private Element		m_TemplateOutputElement = null;

	/**
	 * Programmatic qbe maps keyed by main wrapper name (the first path segment), each mapping a
	 * field path to its qbe string.
	 */
	private HashMap m_QbeMaps = new HashMap ();
	/**
	 * Programmatic parameter maps keyed by the datasource source attribute or by a recursion
	 * element's name attribute.
	 */
	private HashMap m_ParameterMaps = new HashMap ();

	//------------------------------------------------------------------------------

	private SqlXml ()
	{
		// Defaults come from DbManager; template and result stay null here.
		setDatabaseToolkit (DbManager.getDefaultToolkit ());
		setConnection (DbManager.getDefaultConnection ());
	}

	/**
	* Assigns template, result, toolkit and connection.
	* @param xmlTemplate Document; xml template
	* @param xmlResult Document; output document
	* @param toolkit database toolkit
	* @param connection database connection
	*/
	public SqlXml (Document xmlTemplate, Document xmlResult, DatabaseToolkit toolkit, Connection connection)
	{
		// No argument is checked here; a null template is only detected when fetchXml runs.
		setTemplate (xmlTemplate);
		setResult (xmlResult);
		setDatabaseToolkit (toolkit);
		setConnection (connection);
	}



	//------------------------------------------------------------------------------



	public void setTemplate (Document xmlTemplate)
	{
		template = xmlTemplate;
	}

	public void setResult (Document xmlResult)
	{
		result = xmlResult;
	}

	public void setDatabaseToolkit (DatabaseToolkit toolkit)
	{
		m_DatabaseToolkit = toolkit;
	}

	public DatabaseToolkit getDatabaseToolkit ()
	{
		return m_DatabaseToolkit;
	}

	public void setConnection (Connection connection)
	{
		m_Connection = connection;
	}

	public Connection getConnection ()
	{
		return m_Connection;
	}

	//------------------------------------------------------------------------------

	public void fetchXml () throws SQLException, SqlXmlException
	{
		// Single entry point. Output is appended to result, so every qbe and parameter must be set
		// before this call.
		runAnalysis ();
	}

	private void runAnalysis () throws SQLException, SqlXmlException
	{
		initialAnalysis ();
	}

	//------------------------------------------------------------------------------



	/**
	* Main analyzer of template fills:
	* - document's root element name and output encoding
	* - group definitions per main wrapper
	* - fetch field definitions per main wrapper
	* and then starts generating the output document.
	*/
	private void initialAnalysis () throws SQLException, SqlXmlException
	{
		String groupName;

		if (template == null)
		{
			throw new SqlXmlException (102, "[SqlXml template is null]");
		}

		// Defines the following parameters:
		// - m_DocumentElement : /outputDocument[@documentTag]
		// - Element m_TemplateOutputElement : /outputDocument

		NodeList nl = template.getElementsByTagName ("outputDocument");
		// There should be only one matching element
		m_TemplateOutputElement = (Element)nl.item (0);
		// getAttribute yields an empty string for an absent attribute, so the length checks below
		// also cover missing attributes.
		m_DocumentElement = m_TemplateOutputElement.getAttribute (OUTPUT_DOCUMENT_ELEMENT_ATTRIBUTE);
		m_OutputEncoding = m_TemplateOutputElement.getAttribute (OUTPUT_DOCUMENT_ENCODING_ATTRIBUTE);
		if (m_DocumentElement.length () == 0)
		{
			m_DocumentElement = DEFAULT_DOCUMENT_ELEMENT_NAME;
		}
		if (m_OutputEncoding.length () == 0)
		{
			m_OutputEncoding = DEFAULT_OUTPUT_ENCODING;
		}

		// Creates wrappers for each datasource element
		ArrayMap actualMainWrappersMap = new ArrayMap (10);

		// Searched across the whole template, not only under outputDocument; wrappers are created
		// in document order.
		NodeList datasourceNodes = template.getElementsByTagName (DATASOURCE_TAG);
		for (int i = 0; i < datasourceNodes.getLength (); i++)
		{
			Element datasourceElement = (Element)datasourceNodes.item (i);
			String dataSourceWrapperName = datasourceElement.getAttribute (SOURCE_ATTRIBUTE);
			String rwName = datasourceElement.getAttribute (DATASOURCE_NAME_ATTRIBUTE);

			// A constraint found anywhere below the datasource element applies; null means none.
			RowWrapperExpandConstraint rwec = getRwec (datasourceElement);

			// A blank name becomes null so instantiateRowWrapper picks a constructor without a
			// name.
			if (rwName.trim ().length () == 0)
			{ rwName = null; }

			RowWrapper rowWrapper = instantiateRowWrapper (dataSourceWrapperName,
				rwName, rwec);
			// Subclass hook, run before parameters and qbes are applied, with inRecursion false
			// for datasource wrappers.
			onWrapperInit (rowWrapper, false);

			// into main wrapper elements list
			MainWrapperElement mwe = new MainWrapperElement ();
			// The element is added to the actual map before the qbes are parsed, since parseField
			// finds the wrapper by name in that map.
			mwe.rowWrapper = rowWrapper;

			// key into qbeMaps
			String qbeMapsKey = rowWrapper.getName ();

			// into actual wrappers list
			actualMainWrappersMap.add (mwe);

			// apply parameters
			// templateParams
			HashMap parameters = getParametersForElement (datasourceElement);
			// programmatically defined parameters
			Map map = getParameterMap (dataSourceWrapperName);
			// Parameters from setParameter are keyed by the class name given in source, while the
			// qbes below are keyed by the wrapper name; putAll lets programmatic values replace
			// template values of the same name.
			if (map != null)
			{
				// programmatic params overload template's
				parameters.putAll (map);
			}
			rowWrapper.applyParameters (parameters);


			// apply qbeValues

			HashMap qbes = getQbesForElement (datasourceElement);

			map = getQbeMap (qbeMapsKey);
			if (map != null)
			{
				// programmatic qbes overload template's
				qbes.putAll (map);
			}

			// Each qbe key is a full field path; parseField throws code 6 or 7 when it cannot be
			// resolved, which stops the whole analysis.
			Iterator it = qbes.keySet ().iterator ();
			while (it.hasNext ())
			{
				String key = (String)it.next ();
				String value = (String)qbes.get (key);

				WrapperField wf = parseField (key, actualMainWrappersMap);
				wf.setQbeString (value);
			}

			// into main wrapper def elements map
			MainWrapperDefElement mwde = new MainWrapperDefElement ();

			// internal group elements

			NodeList groupNodes = datasourceElement.getElementsByTagName (GROUPDEF_TAG);
			// getElementsByTagName descends, so group elements nested at any depth under the
			// datasource are read, with each source name appended in order.
			for (int j = 0; j < groupNodes.getLength (); j++)
			{
				Element groupElement = (Element)groupNodes.item (j);
				groupName = groupElement.getAttribute (GROUPDEF_NAME_ATTRIBUTE);
				NodeList sourceNodes = groupElement.getElementsByTagName (GROUPDEF_SOURCE_TAG);
				GroupDefElement gde = new GroupDefElement ();
				// Sources are read and pushed into appropriate list
				for (int k = 0; k < sourceNodes.getLength (); k++)
				{
					Element sourceElement = (Element)sourceNodes.item (k);
					String sourceName = sourceElement.getAttribute (GROUPDEF_SOURCE_ATTRIBUTE);
					gde.groupElements.add (sourceName);
				}
				gde.wrapperName = rowWrapper.getName ();
				// Group definitions share one map keyed by group name, and a later definition with
				// the same name replaces the earlier. Named groups are not added to the wrapper's
				// groupNames here; only use through forEachGroup below adds them, so unused groups
				// do not affect the sort order.
				m_GroupDefsMap.put (groupName, gde);
			}

			// Each wrapper starts with an empty definition; a second datasource with the same
			// wrapper name replaces it.
			m_MainWrapperDefsMap.put (rowWrapper.getName (), mwde);
		}

		// Now the rest of the groupDefs
		NodeList elementNodes = m_TemplateOutputElement.getElementsByTagName (ELEMENT_TYPE_ELEMENT);
		// Elements come in document order, so a group used by an outer element is listed before
		// the groups of its descendants; letsRocknRoll relies on that order for sorting.
		for (int i = 0; i < elementNodes.getLength (); i++)
		{
			Element element = (Element)elementNodes.item (i);
			String foreachName = element.getAttribute (GROUP_ATTRIBUTE);
			if (foreachName.length () > 0)
			{
				// new group
				if (foreachName.charAt(0) == '/')
				{
					GroupDefElement gde = new GroupDefElement ();

					gde.groupElements.add (foreachName);
					// For example "/invoice/customer" gives the wrapper name invoice and becomes a
					// group whose single source is that path, keyed by the path itself.
					gde.wrapperName = getWrapperName (foreachName);
					MainWrapperDefElement mwde = (MainWrapperDefElement)m_MainWrapperDefsMap.get (gde.wrapperName);
					// TODO tu treba zapravo search recursivno kroz sva podrazdvojenja
					if (mwde == null)
					{ throw new SqlXmlException (1, "ne mogu naci "+gde.wrapperName); }
					// The same path may mark several elements, but it is listed once.
					if (!existsName (foreachName, mwde.groupNames))
					{
						mwde.groupNames.add (foreachName);
					}

					m_GroupDefsMap.put (foreachName, gde);
				}
				// existing group
				else
				{
					// A named group must have been defined inside a datasource, else code 10.
					GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (foreachName);
					if (gde == null)
					{
						throw new SqlXmlException (10, "[group name: "+foreachName+"]");
					}
					// TODO tu treba zapravo search recursivno kroz sva podrazdvojenja
					MainWrapperDefElement mwde = (MainWrapperDefElement)m_MainWrapperDefsMap.get (gde.wrapperName);
					mwde.groupNames.add (foreachName);
				}
			}
		}

		// Field definition for fetching

		Iterator iter = m_MainWrapperDefsMap.keySet ().iterator ();

		// Runs only after all group definitions exist, since getFetchFields reads every one of
		// them.
		while (iter.hasNext ())
		{
			String wrapperName = (String)iter.next ();
			MainWrapperDefElement mwde = (MainWrapperDefElement)m_MainWrapperDefsMap.get (wrapperName);

			mwde.fetchFieldDefs = getFetchFields (wrapperName);
		}

		// The root element is appended before generation starts so that all group output hangs
		// below it.
		Element resultDocumentElement = result.createElement (m_DocumentElement);

		result.appendChild (resultDocumentElement);

		letsRocknRoll (resultDocumentElement, m_TemplateOutputElement, actualMainWrappersMap);
	}

	//------------------------------------------------------------------------------

	/**
	* Prepares fetch fields, sort order and group elements for the given
	* main wrappers and then generates the output from the template element.
	*/
	private void letsRocknRoll (Element startingOutputElement, Element startingInputTemplateElement, ArrayMap actualMainWrappersMap)
	throws SQLException, SqlXmlException
	{
		// Group elements are initialized so that the algorithm may detect when
		// the fetched record has different content in the group fields.

		ArrayMap actualGroupsMap = new ArrayMap ();

		//----------------------------------------------------------------------
		// Fetch fields and sort order per main wrapper
		//----------------------------------------------------------------------

		for (int i = 0; i < actualMainWrappersMap.size (); i++)
		{
			// Called once per analysis and again for each recursion with a one-wrapper map; each
			// call recomputes fetch fields and sort order for the wrappers in its map.
			MainWrapperElement mwe = (MainWrapperElement)actualMainWrappersMap.get (i);
			// naci mainWrapperDef
			RowWrapper rowWrapper = mwe.rowWrapper;
			MainWrapperDefElement mwde = (MainWrapperDefElement)m_MainWrapperDefsMap.get (rowWrapper.getName ());
			// fetchFields
			ArrayList fetchElementsList = new ArrayList ();
			ArrayList fetchElements = mwde.fetchFieldDefs;
			ArrayList fetchElementsNames = new ArrayList ();
			// Duplicate paths are removed before resolution; different paths naming the same field
			// are removed afterwards by the contains check on the resolved fields.
			for (int j = 0; j < fetchElements.size (); j++)
			{
				String fetchElement = (String)fetchElements.get (j);
				if (!fetchElementsNames.contains (fetchElement))
				{ fetchElementsNames.add (fetchElement); }
			}
			// Wrapper paths resolve to primary-key fields and field paths to single fields, as
			// getArrayListOfGroupDefElements does.
			ArrayList wfields = getArrayListOfGroupDefElements (rowWrapper, fetchElementsNames);
			for (int m = 0; m < wfields.size (); m++)
			{
				WrapperField wf = (WrapperField)wfields.get (m);
				// each field is fetched only once
				if (!fetchElementsList.contains (wf))
				{
					fetchElementsList.add (wf);
				}
			}

			// The field array that rollOverMainWrapper hands to openXmlCursor.
			Object[] intoObjects = fetchElementsList.toArray ();
			mwe.intoObjects = intoObjects;

			// setOrderBy
			ArrayList sortFieldsList = new ArrayList ();
			// Sorting on the group fields, outer groups first, keeps the records of one group
			// instance adjacent, which the change detection in rollOverMainWrapper needs to emit
			// each instance once.
			for (int j = 0; j < mwde.groupNames.size (); j++)
			{
				String groupName = (String)mwde.groupNames.get (j);
				GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (groupName);
				ArrayList elementiGrupe = gde.groupElements;
				sortFieldsList.addAll (getArrayListOfGroupDefElements (rowWrapper, elementiGrupe));
			}
			WrapperField[] sortFields = new WrapperField[sortFieldsList.size ()];
			for (int j = 0; j < sortFieldsList.size (); j++)
			{
				sortFields[j] = (WrapperField)sortFieldsList.get (j);
			}
			rowWrapper.setOrderBy (sortFields);
		}

		//----------------------------------------------------------------------
		// Group definitions actual values initialization
		//----------------------------------------------------------------------


		NodeList nodelist = startingInputTemplateElement.getElementsByTagName ("*");
		// Starting at -1 includes the starting element itself, because getElementsByTagName("*")
		// returns only descendants; in a recursion that element carries the recursion group.
		for (int i = -1; i < nodelist.getLength (); i++)
		{
			Element element = null;
			if (i == -1)
			{
				element = startingInputTemplateElement;
			}
			else
			{
				element = (Element)nodelist.item (i);
			}
			String groupName = element.getAttribute (GROUP_ATTRIBUTE);

			if (groupName.length () != 0)
			{
				ActualGroupElement actualGroupElement = new ActualGroupElement ();
				// Groups are added in document order, so outer groups get lower indexes than their
				// nested groups; rollOverMainWrapper resets the counters of all later groups on a
				// change.
				GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (groupName);
				String mainWrapperName = gde.wrapperName;
				MainWrapperElement mwe = (MainWrapperElement)actualMainWrappersMap.get (mainWrapperName);
				RowWrapper mainWrapper = mwe.rowWrapper;
				ArrayList groupElements = gde.groupElements;
				actualGroupElement.templateElement = element;
				// Filled by addNodes when the group's element is first emitted, so later instances
				// are appended to the same parent.
				actualGroupElement.actualParentElement = null;
				// These are the fields whose changes are tested for this group.
				actualGroupElement.actualWrapperFields = getArrayListOfGroupDefElements (mainWrapper, groupElements);
				actualGroupElement.groupName = groupName;
				actualGroupsMap.add (actualGroupElement);
			}
		}

		//----------------------------------------------------------------------
		// Rolling itself
		//----------------------------------------------------------------------

		addNodesFromTemplate (startingInputTemplateElement, startingOutputElement, actualMainWrappersMap, actualGroupsMap);
	}

	//------------------------------------------------------------------------------

	private void addNodesFromTemplate (Element templateOutputElement, Element startingOutputElement,
						ArrayMap actualMainWrappersMap, ArrayMap actualGroupsMap)
		throws SQLException, SqlXmlException
	{
		// Walks direct element children only; deeper content is reached through the recursive call
		// or through addNodes.
		NodeList childNodes = templateOutputElement.getChildNodes ();
		Element templateElement = null;
		for (int k = 0; k < childNodes.getLength (); k++)
		{
			Element childElement = null;
			if (childNodes.item (k) instanceof Element)
			{
				childElement = (Element)childNodes.item (k);
				String groupAtr = childElement.getAttribute (GROUP_ATTRIBUTE);

				// Recursion subgroup
				// -----------------------------------
				if (childElement.getTagName ().equals (ELEMENT_TYPE_RECURSION))
				{
					// A recursion element met here climbs its ancestors to the one whose
					// forEachGroup equals its recursionGroup attribute, and that ancestor's group
					// is emitted.
					Element recursionTemplateNode = childElement;
					String recursionTemplateGroupName = recursionTemplateNode.getAttribute (GROUP_ATTRIBUTE);
					String groupname = recursionTemplateNode.getAttribute (RECURSION_GROUP_ATTRIBUTE);
					while (!recursionTemplateGroupName.equals (groupname))
					{
						recursionTemplateNode = (Element)recursionTemplateNode.getParentNode ();
						recursionTemplateGroupName = recursionTemplateNode.getAttribute (GROUP_ATTRIBUTE);
					}
					addNodesFromTemplatePom (recursionTemplateNode, startingOutputElement, actualMainWrappersMap, actualGroupsMap);
				}
				// Non-recursion subgroup
				// -----------------------------------
				else
				{
					// A group child is output by iterating its main wrapper's records;
					// parseGroupName gives the wrapper, and the loop checks that it belongs to the
					// current map, else code 8.
					if (groupAtr.length () != 0)
					{
						RowWrapper mainWrapper = null;
						for (int i = 0; i < actualMainWrappersMap.size (); i++)
						{
							MainWrapperElement mwd = (MainWrapperElement)actualMainWrappersMap.get (i);
							RowWrapper rowWrapper = mwd.rowWrapper;
							if (parseGroupName (groupAtr, actualMainWrappersMap) == rowWrapper)
							{
								mainWrapper = rowWrapper;
								break;
							}
						}
						if (mainWrapper == null)
						{
							throw new SqlXmlException (8, "[group name: "+groupAtr+"]");
						}

						rollOverMainWrapper (mainWrapper, actualMainWrappersMap, actualGroupsMap, childElement, startingOutputElement);
					} // if groupAtr.length
					else
					{
						// A child with neither a group nor a tag produces nothing, and its
						// children are skipped.
						String tag = childElement.getAttribute (TAG_ATTRIBUTE);
						// A plain tagged element is copied as an empty element, and its children
						// are processed under it.
						if (tag.length () > 0)
						{
							Element newStartingTag = result.createElement (tag);
							startingOutputElement.appendChild (newStartingTag);
							addNodesFromTemplate (childElement, newStartingTag, actualMainWrappersMap, actualGroupsMap);
						}
					}
				}
			}
		}
	}

	//------------------------------------------------------------------------------

	private void addNodesFromTemplatePom (Element templateOutputElement, Element startingOutputElement,
		ArrayMap actualMainWrappersMap, ArrayMap actualGroupsMap)
	throws SQLException, SqlXmlException
	{
		// Handles the given element itself the way addNodesFromTemplate handles one child.
		Element groupTemplateElement = null;

		groupTemplateElement = templateOutputElement;
		String groupAtr = groupTemplateElement.getAttribute (GROUP_ATTRIBUTE);
		// Here the attribute is trimmed before the check, so a blank forEachGroup counts as
		// absent.
		if (groupAtr.trim ().length () != 0)
		{
			RowWrapper mainWrapper = null;
			for (int i = 0; i < actualMainWrappersMap.size (); i++)
			{
				MainWrapperElement mwd = (MainWrapperElement)actualMainWrappersMap.get (i);
				RowWrapper rowWrapper = mwd.rowWrapper;
				if (parseGroupName (groupAtr, actualMainWrappersMap) == rowWrapper)
				{
					mainWrapper = rowWrapper;
					break;
				}
			}
			if (mainWrapper == null)
			{
				throw new SqlXmlException (8, "[group name: "+groupAtr+"]");
			}

			// The return skips the tag branch; the group element is output by addNodes during the
			// record loop.
			rollOverMainWrapper (mainWrapper, actualMainWrappersMap, actualGroupsMap, groupTemplateElement, startingOutputElement);
			return;
		}

		String tag = groupTemplateElement.getAttribute (TAG_ATTRIBUTE);
		if (tag.length () > 0)
		{
			Element newStartingTag = result.createElement (tag);
			startingOutputElement.appendChild (newStartingTag);
			addNodesFromTemplate (groupTemplateElement, newStartingTag, actualMainWrappersMap, actualGroupsMap);
		}
	}

	//------------------------------------------------------------------------------

	private void rollOverMainWrapper (RowWrapper rowWrapper, ArrayMap actualMainWrappersMap, ArrayMap actualGroupsMap,
		Element startingTemplateElement, Element startingOutputElement)
	throws SQLException, SqlXmlException
	{
		// intoObjects must already have been set by letsRocknRoll for this wrapper.
		MainWrapperElement mwd = (MainWrapperElement)actualMainWrappersMap.get (rowWrapper.getName ());
		Object[] intoObjects = mwd.intoObjects;

		// Records arrive in the order set by setOrderBy; a cursor with no rows leaves the output
		// untouched.
		rowWrapper.openXmlCursor (intoObjects);
		boolean isFirst = true;
		while (rowWrapper.hasNextXmlCursor ())
		{
			// Recording is switched on before each fetch, for this wrapper and recursively for its
			// parent wrappers, so that fields whose value changes during the fetch can be
			// detected.
			activateModRecordingForWrapper (rowWrapper);
			// retrieve next record from the recordset
			rowWrapper.fetchNextXmlCursor ();

			// for the first record the whole starting template element is output
			if (isFirst)
			{
				// The first record emits the whole group template, including one instance of every
				// nested group, and sets each group's parent element.
				isFirst = false;
				addNodes (startingTemplateElement, startingOutputElement, actualMainWrappersMap, actualGroupsMap);
				continue;
			}
			// field value has changed
			// for the group whose fields are changed, the group counter is increased
				for (int j = 0; j < actualGroupsMap.size (); j++)
				{
		        // Only this wrapper's groups are tested, in index order, and the first with a
		        // flagged field wins. For example, with groups invoice then item: a record with
		        // the same invoice but a new item raises item to 2 and appends one item; a record
		        // with a new invoice raises invoice to 2, resets item to 1 and appends a whole new
		        // invoice with its first item. A record with no flagged group field adds nothing.
		        ActualGroupElement age = (ActualGroupElement)actualGroupsMap.get (j);
        	GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (age.groupName);
            // group counter is increased if the field on which it is based has changed and the counters of the following groups are set to 1
		        if (gde.wrapperName.equals (rowWrapper.getName ()) && containsModifiedFields (age.actualWrapperFields))
	         	{
         		age.groupElementsCounter++;
	         		// The counters of every later group in the map are reset, whichever wrapper
	         		// they belong to.
	         		for (int k = j + 1; k < actualGroupsMap.size (); k = k + 1)
	         		{
	         			ActualGroupElement ageTemp = (ActualGroupElement)actualGroupsMap.get (k);
	         			ageTemp.groupElementsCounter = 1;
	         		}
	            // Emitting the outermost changed group also emits its nested groups, so the loop
	            // stops here.
	            addNodes (age.templateElement, age.actualParentElement, actualMainWrappersMap, actualGroupsMap);
				        break;
	         	}
	        }
		}
	}

	//------------------------------------------------------------------------------

	/**
	* Adds nodes for a certain group which has changed.
	*/
	private void addNodes (Element templateElement, Element actualParentElement,
				ArrayMap actualMainWrappersMap, ArrayMap groupMap)
	throws SQLException, SqlXmlException
	{
		// Copies one template element and its subtree into the output for the current record; a
		// newly created output element becomes the parent of the children.
		String tag				= templateElement.getAttribute (TAG_ATTRIBUTE);
		String groupName			= templateElement.getAttribute (GROUP_ATTRIBUTE);
		String value				= templateElement.getAttribute (VALUE_ATTRIBUTE);
		String constantValue		= templateElement.getAttribute (CONSTANT_VALUE_ATTRIBUTE);
		String format				= templateElement.getAttribute (FORMAT_ATTRIBUTE);
		// The tag name selects the branch below: element, text, attribute or recursion; other tags
		// create nothing, but their children are still visited.
		String elementType			= templateElement.getTagName ();

		//
		// Finds source field
		//

		WrapperField wf = null;

		// Qbe and param elements are not source values
		if (!templateElement.getTagName ().equals (PARAMETER_TAG) &&
			!templateElement.getTagName ().equals (QBE_TAG) &&
			(value.length () > 0 || constantValue.length () > 0) )
		{
			// recursion level counter
			if (value.equals (RECURSION_LEVEL_COUNTER))
			{
				// The group attribute must name a group definition, else code 9; its
				// recursionLevel is the current depth.
				String recursionGroupName = templateElement.getAttribute (RECURSION_GROUP_NAME);
				if (recursionGroupName.length () == 0)
				{
					// TODO naci parent
				}
				GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (recursionGroupName);
				if (gde == null)
				{
					throw new SqlXmlException (9, "[groupName: "+recursionGroupName+"]");
				}
				// The default tag is recursionLevelCounter.
				wf = m_RecursionLevelCounterContainer;
				m_RecursionLevelCounterContainer.setValue (gde.recursionLevel);
				if (tag.length () == 0)
				{
					tag = RECURSION_LEVEL_COUNTER;
				}
			}
			// group elements counter
			else if (value.equals (GROUP_ELEMENTS_COUNTER))
			{
				// The group must be one prepared by the current letsRocknRoll call, else code 11,
				// so inside a recursion only the recursion's own groups are found.
				String countGroupName = templateElement.getAttribute (GROUP_ELEMENTS_GROUP_NAME);
				if (countGroupName.length () == 0)
				{
				}
				ActualGroupElement age = (ActualGroupElement)groupMap.get (countGroupName);
				if (age == null)
				{
					throw new SqlXmlException (11, "[groupName: "+countGroupName+"]");
				}
				wf = m_GroupElementsCounterContainer;
				m_GroupElementsCounterContainer.setValue (age.groupElementsCounter);
				if (tag.length () == 0)
				{
					tag = GROUP_ELEMENTS_COUNTER;
				}
			}
			// location according to requested path
			else if (value.length () > 0)
			{
				// relative path is prefixed with the group of the nearest enclosing element
				if (value.charAt (0) != '/')
				{
					// For example, value amount inside an element with forEachGroup /invoice
					// becomes /invoice.amount.
					String ancestorGroupName = findFirstParentGroupName (templateElement);
					value = ancestorGroupName + "." + value;
				}

				// finds value & tag element for this field
				wf = parseField (value, actualMainWrappersMap);
				if (tag.length () == 0)
				{
					tag = wf.getName ();
				}
			}
		}

		// no tag given: tag name is taken from the group (wrapper name for path groups)
		if (tag.length () == 0 && groupName.length () > 0)
		{
			// A path group without a tag takes the name of the wrapper at that path; a named group
			// uses the group name.
			if (groupName.charAt (0) == '/')
			{
				tag = parseWrapper (groupName, actualMainWrappersMap).getName ();
			}
			else
			{
				tag = groupName;
			}
		}

		//
		// Creating XML tag
		//

		Element newActualElement = null;

		// element type
		if (elementType.equals (ELEMENT_TYPE_ELEMENT))
		{
			// Only the element branch creates a new parent for the children; the text, attribute
			// and recursion branches leave it null.
			newActualElement = result.createElement (tag);
			actualParentElement.appendChild (newActualElement);

			// Only value produces text here; constantValue is not used for an element.
			if (value.length () > 0)
			{
				String t = null;
				if (format.equals (FORMAT_VALUE_AS_WRAPPER_FIELD))
				{ t = wf.getFormatted (); }
				else
				{ t = wf.getString (); }
				newActualElement.appendChild (result.createTextNode (t));
			}
			else if (tag.length () > 0)
			{
			}
		}
		else if (elementType.equals (ELEMENT_TYPE_TEXT))
		{
			// field value or constant value is appended as text to the parent element
			if (wf != null)
			{
				String t = null;
				if (format.equals (FORMAT_VALUE_AS_WRAPPER_FIELD))
				{ t = wf.getFormatted (); }
				else
				{ t = wf.getString (); }
				// Text goes directly into the current parent, so several text elements concatenate
				// in template order.
				actualParentElement.appendChild (result.createTextNode (t));
			}
			else if (constantValue.length () > 0)
			{
				actualParentElement.appendChild (result.createTextNode (constantValue));
			}
			// if the first child of the text element is a text node, that text is appended as well
			Node text = templateElement.getFirstChild();
			// TODO multiple text child nodes, and any type of child nodes
			if (text != null && text.getNodeType () == Node.TEXT_NODE)
			{
				// Only the first child is checked, and it is copied only when it is a text node.
				actualParentElement.appendChild (result.createTextNode (text.getNodeValue ()));
			}
		}
		else if (elementType.equals (ELEMENT_TYPE_ATTRIBUTE))
		{
			// When name is empty, the attribute name is the counter name for either counter and
			// the field name otherwise.
			String atrname = templateElement.getAttribute (NAME_ATTRIBUTE);
			if (atrname.length () == 0)
			{
				// [field name || recursionLevelCounter || groupElementsCounter]
				if (wf == m_RecursionLevelCounterContainer)
				{ atrname = RECURSION_LEVEL_COUNTER; }
				else if (wf == m_GroupElementsCounterContainer)
				{ atrname = GROUP_ELEMENTS_COUNTER; }
				else
				{ atrname = wf.getName (); }
			}

			// A field value takes precedence over constantValue; setting an existing attribute
			// name overwrites it.
			if (wf != null)
			{
				String t = null;
				if (format.equals (FORMAT_VALUE_AS_WRAPPER_FIELD))
				{ t = wf.getFormatted (); }
				else
				{ t = wf.getString (); }

				actualParentElement.setAttribute (atrname, t);
			}
			else if (constantValue.length () > 0)
			{
				actualParentElement.setAttribute (atrname, constantValue);
			}
		}
		else if (elementType.equals (ELEMENT_TYPE_RECURSION))
		{
			// foreignKey names the link to the parent record, recursionGroup names the enclosing
			// group to repeat, and name is the key for programmatic parameters and qbes.
			String fkname = templateElement.getAttribute (FOREIGN_KEY_ATTRIBUTE);
			String groupname = templateElement.getAttribute (RECURSION_GROUP_ATTRIBUTE);
			String recursionName = templateElement.getAttribute (RECURSION_NAME_ATTRIBUTE);

			if (fkname.length () == 0)
			{ }

			// The constraint comes from schemaExpandConstraint elements below the recursion
			// element.
			RowWrapperExpandConstraint rwec = getRwec (templateElement);

			// finds wrapper of the nearest enclosing group
			String ancestorGroupName = findFirstParentGroupName (templateElement);
			// The nearest enclosing group identifies the wrapper whose current record is the
			// parent.
			RowWrapper rw = parseWrapper (ancestorGroupName, actualMainWrappersMap);

			// new wrapper of the same class for the recursion
			Class wrapperClass = rw.getClass ();
			RowWrapper newRowWrapper = null;
			// Same class as the parent wrapper and no instance name; the one-entry map below is
			// the only wrapper the nested pass sees.
			newRowWrapper = instantiateRowWrapper (wrapperClass.getName (), null, rwec);
			onWrapperInit (newRowWrapper, true);

			ArrayMap newMainWrappersMap = new ArrayMap ();
			MainWrapperElement mwd = new MainWrapperElement ();
			mwd.rowWrapper = newRowWrapper;
			newMainWrappersMap.add (mwd);

			// apply parameters
			// templateParams
			HashMap parameters = getParametersForElement (templateElement);
			// programmatically defined parameters
			Map map = getParameterMap (recursionName);
			if (map != null)
			{
				// programmatic params overload template's
				parameters.putAll (map);
			}
			// Parameters and qbes are read from all descendants of the recursion element, and
			// programmatic maps stored under the recursion name override them.
			newRowWrapper.applyParameters (parameters);

			// apply qbeValues

			HashMap qbes = getQbesForElement (templateElement);

			map = getQbeMap (recursionName);
			if (map != null)
			{
				// programmatic qbes overload template's
				qbes.putAll (map);
			}

			Iterator it = qbes.keySet ().iterator ();
			while (it.hasNext ())
			{
				String key = (String)it.next ();
				String qbevalue = (String)qbes.get (key);

				// Qbe paths resolve only against the new wrapper. Afterwards its foreign-key
				// fields get qbes copied from the parent's current record.
				WrapperField qbewf = parseField (key, newMainWrappersMap);
				qbewf.setQbeString (qbevalue);
			}

			// sets related qbes from the parent
			setQbeForRecursionSubnodes (rw, newRowWrapper, fkname);

			// finds group which is to be used in this recursion
			Element recursionTemplateNode = templateElement;
			// Climbs from the recursion element to the ancestor whose forEachGroup equals
			// recursionGroup; that ancestor's subtree is rerun as the nested template.
			String recursionTemplateGroupName = recursionTemplateNode.getAttribute (GROUP_ATTRIBUTE);
			while (!recursionTemplateGroupName.equals (groupname))
			{
				recursionTemplateNode = (Element)recursionTemplateNode.getParentNode ();
				recursionTemplateGroupName = recursionTemplateNode.getAttribute (GROUP_ATTRIBUTE);
			}

			// The level is raised only around the nested pass, so recursionLevelCounter shows 2
			// inside the first nesting and 1 again after it; nesting stops when a child query
			// yields no records.
			GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (groupname);
			// recursion level increased by 1 for the curret level
			gde.recursionLevel += 1;
			// Output of the nested pass goes under the current parent element, with fresh group
			// state and counters.
			letsRocknRoll (actualParentElement, recursionTemplateNode, newMainWrappersMap);
			// decrease once used level
			gde.recursionLevel -= 1;
		}

		// remembers the parent element of the group for the following records
		if (templateElement.getNodeName ().equals (ELEMENT_TYPE_ELEMENT) && groupName.length () > 0)
		{
			// Remembers where this group instance was appended, so rollOverMainWrapper can add the
			// next instance beside it.
			ActualGroupElement groupElement = (ActualGroupElement)groupMap.get (groupName);
			groupElement.actualParentElement = actualParentElement;
		}

		// process children
		NodeList templateChildren = templateElement.getChildNodes ();
		// Children are visited in template order, each with the element created above as parent.
		for (int i = 0; i < templateChildren.getLength (); i++)
		{
			Node t = templateChildren.item (i);
			if (t instanceof Element)
			{
				Element templateChild = (Element)t;
				addNodes (templateChild, newActualElement, actualMainWrappersMap, groupMap);
			}
		}
	}

	//------------------------------------------------------------------------------

	/**
	* This method checks whether there is any field in a list of fields
	* that requires group element update.
	*/
	private boolean containsModifiedFields (ArrayList actualWrapperFields)
	{
		// Returns on the first field flagged during the last recorded fetch; an empty list gives
		// false, so such a group is emitted only with the first record.
		for (int i = 0; i < actualWrapperFields.size (); i++)
		{
	        WrapperField wf = (WrapperField)actualWrapperFields.get (i);
	        if (wf.isValueModDuringModRecording ())
	        { return true; }
		}
		return false;
	}

	//------------------------------------------------------------------------------

	/**
	* Sets qbe for the foreign key fields of the recursion node to the
	* key values of the parent node.
	*/
	private void setQbeForRecursionSubnodes (RowWrapper rw, RowWrapper subrw, String fkname)
	{
		// The foreign key is looked up by name on the child wrapper's table.
		ForeignKey fk = subrw.getTable ().getForKey (fkname);
		List pairs = fk.getPairs ();
		for (int i = 0; i < pairs.size (); i++)
		{
			KeyPair kp = (KeyPair)pairs.get (i);
			String pkAttributeName = kp.getSecondKey ();
			String fkAttributeName = kp.getFirstKey ();
			// The first key is the child's column and the second the parent's. For example, a pair
			// (parentId, id) with the parent's id formatted as " 42" sets the child's parentId qbe
			// to "42".
			subrw.getWrapperField (fkAttributeName).setQbeString (rw.getWrapperField (pkAttributeName).getFormatted ().trim ());
		}
	}

	//------------------------------------------------------------------------------

	/**
	* "/invoice.amount" -> WrapperField
	*/
	private WrapperField getField (String fullPathWrapperFieldName, RowWrapper rowWrapper) throws SqlXmlException
	{
		String wrapperPart = getWrapperPart (fullPathWrapperFieldName);
		String fieldPart = getFieldPart (fullPathWrapperFieldName);

		// The wrapper path is resolved relative to the given wrapper; only a missing field raises
		// code 6 here.
		RowWrapper subrw = rowWrapper.findParentRowWrapper (wrapperPart);
		WrapperField wf = subrw.getWrapperField (fieldPart);
		if (wf == null)
		{
			throw new SqlXmlException (6, "[wrapperField: "+fullPathWrapperFieldName+"]");
		}
		return wf;
	}

	//------------------------------------------------------------------------------

	/**
	* "/invoice.amount" -> WrapperField
	*/
	private WrapperField parseField (String fullPathWrapperFieldName, ArrayMap mainWrappersMap) throws SqlXmlException
	{
		// A path without a dot yields code 7; an unknown main wrapper, sub-wrapper or field yields
		// code 6.
		String wrapperPart = getWrapperPart (fullPathWrapperFieldName);
		if (wrapperPart == null)
		{ throw new SqlXmlException (7, "[wrapperField: "+fullPathWrapperFieldName+"]"); }

		// wrapper name is separated - the part between / characters
		int ind = wrapperPart.indexOf ("/", 1);
		// For example "/invoice/customer.name" has the wrapper part "/invoice/customer"; the slash
		// at index 8 ends the name, so invoice selects the main wrapper, which then resolves the
		// full wrapper path.
		if (ind == -1) ind = wrapperPart.length ();
		String wname = wrapperPart.substring (1, ind);

		// wrapper
		MainWrapperElement mwd = (MainWrapperElement)mainWrappersMap.get (wname);
		if (mwd == null) { throw new SqlXmlException (6, "[wrapperField: "+fullPathWrapperFieldName+"]"); }

		RowWrapper rw = mwd.rowWrapper;
		String fieldPart = getFieldPart (fullPathWrapperFieldName);
		if (fieldPart == null)
		{ throw new SqlXmlException (7, "[wrapperField: "+fullPathWrapperFieldName+"]"); }

		RowWrapper subrw = rw.findParentRowWrapper (wrapperPart);

		WrapperField wf = null;
		if (subrw == null) 
		{ throw new SqlXmlException (6, "[wrapperField: "+fullPathWrapperFieldName+"]"); }
		wf = subrw.getWrapperField (fieldPart);
		if (wf == null)
		{ throw new SqlXmlException (6, "[wrapperField: "+fullPathWrapperFieldName+"]"); }
		return wf;
	}


	//------------------------------------------------------------------------------

	/**
	* groupName="g-invoice" -> RowWrapper
	* Returns the main wrapper to which the group definition belongs.
	*/
	private RowWrapper parseGroupName (String groupName, ArrayMap mainWrappersMap)
	{
		// The group's wrapper must be in the given map; callers use the result to pick which
		// wrapper's records to iterate.
		GroupDefElement gde = (GroupDefElement)m_GroupDefsMap.get (groupName);
		MainWrapperElement mwe = (MainWrapperElement)mainWrappersMap.get (gde.wrapperName);
		return mwe.rowWrapper;
	}

	//------------------------------------------------------------------------------

	/**
	* Provides reference to a (nested) wrapper given by its full path.
	*/
	private RowWrapper parseWrapper (String fullPathWrapperName, ArrayMap mainWrappersMap)
		throws SqlXmlException
	{
		// wrapper name is separated - the part between / characters
		int ind = fullPathWrapperName.indexOf ("/", 1);
		// Same split as in parseField, but the argument has no field part, and "/invoice" with no
		// further slash takes the whole rest; failure of either lookup gives code 0.
		if (ind == -1) ind = fullPathWrapperName.length ();
		MainWrapperElement mwd = (MainWrapperElement)mainWrappersMap.get (fullPathWrapperName.substring (1, ind));

		if (mwd == null)
		{ throw new SqlXmlException (0, "[wrapper: "+fullPathWrapperName+"]"); }

		RowWrapper rw = mwd.rowWrapper;

		RowWrapper subrw = rw.findParentRowWrapper (fullPathWrapperName);
		if (subrw == null)
		{ throw new SqlXmlException (0, "[wrapper: "+fullPathWrapperName+"]"); }

		return subrw;
	}

	//------------------------------------------------------------------------------

	/**
	* "/invoice.amount" => "/invoice"
	*/
	private String getWrapperPart (String fullPathWrapperFieldName)
	{
		// Splits at the first dot, so "/invoice/customer.name" gives "/invoice/customer"; no dot
		// gives null.
		int dotIndex = fullPathWrapperFieldName.indexOf (".");
		if (dotIndex == -1)
		{ return null; }

		return fullPathWrapperFieldName.substring (0, dotIndex);
	}

	//------------------------------------------------------------------------------

	/**
	* "/invoice.amount" => "amount"
	*/
	private String getFieldPart (String fullPathWrapperFieldName)
	{
		int dotIndex = fullPathWrapperFieldName.indexOf (".");
		if (dotIndex == -1)
		{ return null; }

		// Everything after the first dot, e.g. "name"; any later dot stays part of the field name.
		return fullPathWrapperFieldName.substring (dotIndex+1, fullPathWrapperFieldName.length ());
	}

	//------------------------------------------------------------------------------

	/**
	* Follows the chain of child wrappers and returns the last one.
	*/
	private static RowWrapper getRootWrapper (RowWrapper rw)
	{
		// Returns rw itself when it has no child wrapper.
		RowWrapper outRw = rw;
		while (outRw.getChildWrapper () != null)
		{
			outRw = outRw.getChildWrapper ();
		}
		return outRw;
	}

	//------------------------------------------------------------------------------

	/**
	* Instantiates a RowWrapper object from the class name that is passed.
	*/
	private RowWrapper instantiateRowWrapper (String dataSourceWrapperName, String rwName, RowWrapperExpandConstraint rwec)
	throws SqlXmlException
	{
		RowWrapper rowWrapper = null;

		// finds an object dynamically
		Class wrapperClass = null;
		try
		{
			// source must be a fully qualified class name; an unknown class fails with code 0.
			wrapperClass = Class.forName (dataSourceWrapperName);
		}
		catch (ClassNotFoundException e)
		{
			throw new SqlXmlException (0, "[wrapper class: "+dataSourceWrapperName+"]");
		}

		// decides which constructor is to be used
		int type = 0;

		// The four null/non-null combinations of name and constraint select one of four
		// constructors; getConstructor finds public constructors only, and a missing one fails
		// with code 2.
		if (rwName == null && rwec == null)
		{ type = 0; }
		else if (rwName == null && rwec != null)
		{ type = 1; }
		else if (rwName != null && rwec == null)
		{ type = 2; }
		else if (rwName != null && rwec != null)
		{ type = 3; }

		Constructor constructor = null;

		try
		{
			switch (type)
				{
					case 0:
						// no name, no expand constraint
						constructor = wrapperClass.getConstructor ();
						break;
					case 1:
						// expand constraint only
						constructor = wrapperClass.getConstructor (
													new Class[] {
														RowWrapperExpandConstraint.class
													});
						break;
					case 2:
						// name only
						constructor = wrapperClass.getConstructor (
													new Class[] {
														String.class
													});
						break;
					// With both a name and a constraint, the five-argument constructor is used,
					// passing a null parent wrapper and this instance's toolkit and connection.
					case 3:
						// name and expand constraint
						constructor = wrapperClass.getConstructor (
													new Class[] {
														String.class, RowWrapper.class, DatabaseToolkit.class,
														Connection.class, RowWrapperExpandConstraint.class
													});
						break;
					default:
						break;
				}
		}
		catch (NoSuchMethodException noSuchMethodError)
		{
			throw new SqlXmlException (2,
					"[wrapper class: "+dataSourceWrapperName+"]");
		}

		try
		{
			switch (type)
				{
					case 0:
						rowWrapper = (RowWrapper)constructor.newInstance ();
						break;
					case 1:
						rowWrapper = (RowWrapper)constructor.newInstance (rwec);
						break;
					case 2:
						rowWrapper = (RowWrapper)constructor.newInstance (rwName);
						break;
					case 3:
						rowWrapper = (RowWrapper)constructor.newInstance (rwName, null, m_DatabaseToolkit, m_Connection, rwec);
						break;
					default:
						break;
				}
		}
		catch (InstantiationException instantiationError)
		{
			// Exceptions thrown inside the constructor, abstract classes and inaccessible
			// constructors all map to code 3.
			throw new SqlXmlException (3,
				"[wrapper class: "+dataSourceWrapperName+"][" + instantiationError.getMessage () + "]");
		}
		catch (IllegalAccessException illegalAccessError)
		{
			throw new SqlXmlException (3,
				"[wrapper class: "+dataSourceWrapperName+"][" + illegalAccessError.getMessage () + "]");
		}
		catch (InvocationTargetException invocationError)
		{
			throw new SqlXmlException (3,
				"[wrapper class: "+dataSourceWrapperName+"][" + invocationError.getMessage () + "]");
		}
		return rowWrapper;
	}

	//------------------------------------------------------------------------------

	/**
	* Produces a list of elements for a certain main wrapper.
	*/
	private ArrayList getFetchFields (String mainWrapperName)
	{
		ArrayList result = new ArrayList ();

		// First the sources of every group owned by the wrapper, possibly with repeats, which
		// letsRocknRoll removes.
		Iterator iter = m_GroupDefsMap.values ().iterator ();
		while (iter.hasNext ())
		{
			GroupDefElement gde = (GroupDefElement)iter.next ();
			if (gde.wrapperName.equals (mainWrapperName))
			{
				ArrayList groupElements = gde.groupElements;
				result.addAll (groupElements);
			}
		}
		// Then each value attribute under outputDocument whose first path segment is the wrapper's
		// name; relative values and counter names give null from getWrapperName and are skipped.
		NodeList nlist = m_TemplateOutputElement.getElementsByTagName ("*");
		for (int i = 0; i < nlist.getLength (); i++)
		{
			Element element = (Element)nlist.item (i);
			String valueAttribute = element.getAttribute (VALUE_ATTRIBUTE);
			String wrapperName = getWrapperName (valueAttribute);
			if (wrapperName != null && getWrapperName (valueAttribute).equals (mainWrapperName) &&
				!result.contains (valueAttribute))
			{
				result.add (valueAttribute);
			}
		}
		return result;
	}

	//------------------------------------------------------------------------------

	/**
	* "/invoice.invoice.customerId" => "invoice"
	*/
	private String getWrapperName (String fullPathName)
	{
		// For example "/invoice/customer.name" and "/invoice.amount" both give invoice; null,
		// empty input or input not starting with '/' gives null.
		if (fullPathName == null || fullPathName.length () == 0 || fullPathName.charAt(0) != '/')
		{ return null; }

		// wrapper name is separated - the part between / characters
		int ind = fullPathName.indexOf ("/", 1);
		// With no second slash, the name ends at the first dot, or at the end of the string for
		// "/invoice".
		if (ind == -1)
		{
			// first case that there are no remaining nested wrappers ("/invoice")
			ind = fullPathName.indexOf (".", 1);
			if (ind == -1) ind = fullPathName.length ();
		}
		return fullPathName.substring (1, ind);
	}

	//------------------------------------------------------------------------------

	/**
	* True ako sadrzi string.
	*/
	public boolean existsName (String name, ArrayList names)
	{
		// Compares with equals in list order; an empty list gives false.
		for (int i = 0; i < names.size (); i++)
		{
			if (((String)names.get (i)).equals (name))
			{ return true; }
		}
		return false;
	}

	//------------------------------------------------------------------------------
	private ArrayList getArrayListOfGroupDefElements (RowWrapper mainWrapper, ArrayList groupElements) throws SqlXmlException
	{
		// Result order follows the input order, which becomes the fetch and sort order.
		ArrayList result = new ArrayList ();
		// group elements are either wrapper paths (their primary key fields are used)
		// or field paths
		for (int i = 0; i < groupElements.size (); i++)
		{
			String groupElement = (String)groupElements.get (i);
			// A path without a dot names a wrapper, which must resolve under mainWrapper, else
			// code 4.
			if (groupElement.indexOf (".") == -1)
			{
				RowWrapper subrw = mainWrapper.findParentRowWrapper (groupElement);
				if (subrw == null)
				{ throw new SqlXmlException (4, "[wrapper: "+mainWrapper.getFullPathName ()+"][group: "+groupElement+"]"); }
				WrapperField[] pkWfields = subrw.getPrimKeyFieldsArray ();
				// wrapper has no prim keys
				if (pkWfields == null)
				{
					// When getPrimKeyFieldsArray returns null, all fields of the wrapper form the
					// group key.
					ArrayMap allWfields = subrw.getWrapperFields ();
					for (int k = 0; k < allWfields.size (); k++)
					{
						result.add ((WrapperField)allWfields.get (k));
					}
				}
				else
				{
					for (int k = 0; k < pkWfields.length; k++)
					{
						result.add (pkWfields[k]);
					}
				}
			}
			else
			{
				WrapperField wf = null;
				try
				{
					// A field path that getField cannot resolve is reported as code 5, naming both
					// the wrapper and the group.
					wf = getField (groupElement, mainWrapper);
				}
				catch (SqlXmlException e)
				{
					throw new SqlXmlException (5,
											"[wrapper: "+mainWrapper.getFullPathName ()+"][group: "+groupElement+"]");
				}
				result.add (wf);
			}
		}
		return result;
	}

	//------------------------------------------------------------------------------

    private void activateModRecordingForWrapper (RowWrapper rowWrapper)
    {
        // for this wrapper a mod recording mechanism is activated
        rowWrapper.setModRecording (true);

        // Parent wrappers are visited recursively, since group fields may belong to them.
        for (int i = 0; i < rowWrapper.getParentWrappers ().size (); i++)
        {
            RowWrapper rw = (RowWrapper)rowWrapper.getParentWrappers ().get (i);
			activateModRecordingForWrapper (rw);
        }
    }

	//------------------------------------------------------------------------------

	/**
	* Finds group name of the first element (starting with the given one)
	* that has a forEachGroup attribute.
	*/
	private String findFirstParentGroupName (Element templateElement)
	{
		// The element itself is checked first, then its ancestors; the first non-empty
		// forEachGroup wins.
		String groupName = "";
		// finds first parent group or if there is none, returns ""
		while (templateElement != null)
		{
			groupName = templateElement.getAttribute (GROUP_ATTRIBUTE);
			if (groupName.length () > 0)
			{
				return groupName;
			}
			templateElement = (Element) templateElement.getParentNode ();
		}
		return groupName;
	}

	//------------------------------------------------------------------------------

	/**
	* Extracts all parameters from the element which have the following structure:
	*	<parameter name="selectStartCustomer" value="1"/>
	*/
	private HashMap getParametersForElement (Element templateElement)
	{
		// Collected from all descendants, so for a datasource this includes parameters nested
		// inside its other child elements; a later duplicate name replaces an earlier one.
		NodeList nodelist = templateElement.getElementsByTagName (PARAMETER_TAG);
		HashMap map = new HashMap ();
		for (int i = 0; i < nodelist.getLength (); i++)
		{
			Node t = nodelist.item (i);
			if (t instanceof Element)
			{
				Element te = (Element)t;
				String name = te.getAttribute (PARAMETER_NAME);
				String value = te.getAttribute (PARAMETER_VALUE);
				if (name.length () == 0)
				{
					// TODO log error
				}
				map.put (name, value);
			}
		}
		return map;
	}

	//------------------------------------------------------------------------------

	/**
	* Returns name-value pairs of the parameters set programmatically
	* for the given data source, or null.
	*/
	public HashMap getParameterMap (String dataSourceName)
	{
		// Null when setParameter was never called for that name.
		return (HashMap)m_ParameterMaps.get (dataSourceName);
	}

	//------------------------------------------------------------------------------

	/**
	* Sets a parameter for the given data source. Such parameters override
	* parameters of the same name defined in the template.
	*/
	public void setParameter (String dataSourceName, String parameterName, String value)
	throws SQLException
	{
		// The map is created on first use; a repeated parameter name replaces its value.
		HashMap map = getParameterMap (dataSourceName);
		if (map == null)
		{
			map = new HashMap ();
			m_ParameterMaps.put (dataSourceName, map);
		}
		map.put (parameterName, value);
	}

	//------------------------------------------------------------------------------

	/**
	* Extracts all qbe statements from the element which have the following structure:
	*		<qbe field="invoice.amount" value=">10"/>
	*/
	private HashMap getQbesForElement (Element templateElement)
	{
		// Descendants at any depth, keyed by field path; a later duplicate path replaces the
		// earlier value.
		NodeList nodelist = templateElement.getElementsByTagName (QBE_TAG);
		HashMap map = new HashMap ();
		for (int i = 0; i < nodelist.getLength (); i++)
		{
			Node t = nodelist.item (i);
			if (t instanceof Element)
			{
				Element te = (Element)t;
				String name = te.getAttribute (QBE_FIELD_ATTRIBUTE);
				String value = te.getAttribute (QBE_VALUE_ATTRIBUTE);
				if (name.length () == 0)
				{
					// TODO log error
				}
				map.put (name, value);
			}
		}
		return map;
	}

	//------------------------------------------------------------------------------

	/**
	* Qbe map for a certain data source, or null.
	*/
	public HashMap getQbeMap (String dataSourceName)
	{
		// Null when setQbe was never called for a field of that wrapper.
		return (HashMap)m_QbeMaps.get (dataSourceName);
	}

	//------------------------------------------------------------------------------

	/**
	* Sets qbe value for a field given by its full path ("/l1/l2.field");
	* the value is stored under the name of its main wrapper.
	*/
	public void setQbe (String wrapperField, String value)
		throws SQLException
	{
		// For example "/invoice/customer.name" is stored under invoice. initialAnalysis reads the
		// map by wrapper name, so the first path segment must equal the wrapper's name.
		String qbeMapsKey = getWrapperName (wrapperField);

		HashMap map = getQbeMap (qbeMapsKey);
		if (map == null)
		{
			map = new HashMap ();
			m_QbeMaps.put (qbeMapsKey, map);
		}
		map.put (wrapperField, value);
	}



	//------------------------------------------------------------------------------





	private class MainWrapperElement implements Named
	{
		/**
		 * getName delegates to the wrapper, which lets ArrayMap find the element by wrapper name.
		 */
		RowWrapper	rowWrapper = null;
		/**
		 * Filled by letsRocknRoll before rollOverMainWrapper opens the cursor.
		 */
		Object[]	intoObjects = null;
		public String getName () { return rowWrapper.getName (); }
	}

	private class MainWrapperDefElement
	{
		String className = null;
		// field paths to be fetched for this wrapper
		ArrayList fetchFieldDefs = new ArrayList ();
		// group names for this wrapper
		ArrayList groupNames = new ArrayList ();
	}

	private class GroupDefElement
	{
		String wrapperName = null;
		ArrayList groupElements = new ArrayList ();
		/**
		 * Starts at 1 and is raised by one around each nested recursion pass.
		 */
		int recursionLevel = 1;
	}

	private class RecurseWrapperDefElement
	{
		ArrayList fetchFieldDefs = new ArrayList ();
	}

	private class ActualGroupElement implements Named
	{
		String	groupName;
		Element	templateElement;
		Element	actualParentElement;
		ArrayList	actualWrapperFields;
		public String getName () { return groupName; }

		/**
		 * Starts at 1; rollOverMainWrapper raises it on a change and resets it when an earlier
		 * group changes.
		 */
		int groupElementsCounter = 1;
	}

	/**
	 * Turns every parser callback, warnings included, into a thrown exception, so loadTemplate
	 * fails on any reported problem.
	 */
	private static class SqlXmlErrorHandler extends DefaultHandler
	{
		public void fatalError (SAXParseException e) throws SAXException
		{
			throw e;
		}

		public void error (SAXParseException e) throws SAXException
		{
			throw e;
		}

		public void warning (SAXParseException e) throws SAXException
		{
			throw e;
		}
	}

	/**
	 * Created on first use and then reused by every later call.
	 */
	private static DocumentBuilder templateBuilder = null;
	private static DocumentBuilder emptyDocumentBuilder = null;

	public static void initializeTemplateBuilder () throws SqlXmlException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance ();
		factory.setNamespaceAware (true);

		// external entities are not resolved
		try
		{
			// External general and parameter entities are turned off where the parser supports
			// these features; an unsupported feature is ignored.
			factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException pce)
		{
			// parser does not support these features
		}

		DocumentBuilder builder = null;

		try
		{
			// The builder does not validate; failure to create it gives code 103.
			factory.setValidating (false);
			templateBuilder = factory.newDocumentBuilder ();
		}
		catch (ParserConfigurationException pce)
		{
			throw new SqlXmlException (103, pce.getMessage ());
		}

		// Set once on the shared builder, so it applies to every template load.
		templateBuilder.setErrorHandler (new SqlXmlErrorHandler ());
	}

	public static void initializeEmptyDocumentBuilder () throws SqlXmlException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance ();
		factory.setNamespaceAware (true);

		try
		{
			factory.setValidating (false);
			// The builder is used only to create empty documents; failure to create it gives code
			// 104.
			emptyDocumentBuilder = factory.newDocumentBuilder ();
		}
		catch (ParserConfigurationException pce)
		{
			throw new SqlXmlException (104, pce.getMessage ());
		}
	}

	public static Document loadTemplate (String filePath) throws SqlXmlException
	{
		InputStream inputStream = null;

		try
		{
			// A file that cannot be opened gives code 100.
			inputStream = new FileInputStream (filePath);
		}
		catch (IOException e)
		{
			throw new SqlXmlException (100, e.getMessage ());
		}

		// The stream opened here is handed to the stream overload.
		return loadTemplate (inputStream);
	}

	public static Document loadTemplate (InputStream inputStream) throws SqlXmlException
	{
		if (inputStream == null)
		{
			throw new SqlXmlException (100, "Input stream is null.");
		}

		// The parser is built lazily on the first load.
		if (templateBuilder == null)
		{
			initializeTemplateBuilder ();
		}

		Document template = null;

		try
		{
			template = templateBuilder.parse (inputStream);
		}
		catch (SAXParseException lineError)
		{
			// Parse errors report their position as line and column; other SAX failures give code
			// 102 and read errors code 100.
			throw new SqlXmlException (101, "[Line:" + lineError.getLineNumber() + "][Column:" + lineError.getColumnNumber ());
		}
		catch (SAXException saxError)
		{
			throw new SqlXmlException (102, saxError.getMessage ());
		}
		catch (IOException ioError)
		{
			throw new SqlXmlException (100, ioError.getMessage ());
		}

		return template;
	}

	public static Document getEmptyDocument () throws SqlXmlException
	{
		if (emptyDocumentBuilder == null)
		{
			initializeEmptyDocumentBuilder ();
		}

		// Each call returns a new empty document suitable as the result document.
		return emptyDocumentBuilder.newDocument ();
	}

	private static RowWrapperExpandConstraint getRwec (Element element)
	throws SqlXmlException
	{
		// Every schemaExpandConstraint descendant is processed in document order, and each builds
		// a new constraint, so the last one found is returned; null when there is none.
		NodeList nodeList = element.getElementsByTagName (RWEC_TAG);
		RowWrapperExpandConstraint rwec = null;
		for (int i = 0; i < nodeList.getLength (); i++)
		{
			Element rwecElement = (Element)nodeList.item (i);
			String type = rwecElement.getAttribute (RWEC_TYPE_ATTRIBUTE);
			// Only the element's first child node supplies the text; no child gives an empty
			// pattern.
			Node textNode = rwecElement.getFirstChild ();

			String text = null;

			// no text
			if (textNode == null)
			{ text = ""; }
			else
			{
				// strips all whitespace from the constraint text
				StringBuffer sb = new StringBuffer (textNode.getNodeValue ());
				// Moves non-whitespace characters to the front and blanks the vacated slots. For
				// example, in " a , b " the 'a' moves to 0, ',' to 1 and 'b' to 2, leaving "a,b"
				// followed by spaces, which trim removes.
				int writeIndex = 0x00;
				for (int index = 0x00; index < sb.length (); index++)
				{
					char c = sb.charAt (index);
					if (!Character.isWhitespace (c))
					{
						// move non-whitespace characters to left
						sb.setCharAt (writeIndex, c);
						// vacated position becomes a space, removed by trim
						if (writeIndex != index)
						{
							sb.setCharAt (index, ' ');
						}
						writeIndex++;
					}
				}
				text = sb.toString ().trim ();
			}

			rwec = new RowWrapperExpandConstraint ();
			if (type.equals (ATTACH_RWEC_TYPE))
			{
				rwec.setAttachPattern (text);
			}
			else if (type.equals (DETACH_RWEC_TYPE))
			{
				rwec.setDetachPattern (text);
			}
			else
			{
				throw new SqlXmlException (12, "[type=]"+type);
			}
		}
		return rwec;
	}

	/**
	* Invoked right after a RowWrapper has been instantiated.
	* Subclasses may override it to apply their own rules to the wrapper.
	*/
	protected void onWrapperInit (RowWrapper rowWrapper, boolean inRecursion)
	{
	}

}
