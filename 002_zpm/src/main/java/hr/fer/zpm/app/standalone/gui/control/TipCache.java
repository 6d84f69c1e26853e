/*
 * A static URL-to-text cache shared by every caller in the process.
 */
package hr.fer.zpm.app.standalone.gui.control;

import java.util.HashMap;
import java.util.Map;

public class TipCache
{
	private static final int MAX_CACHE_SIZE = 1000;
	private static Map<String, String> map = new HashMap<String, String>();
	
	public static String getFromCache(String tip)
	{
		return map.get(tip);
	}
	
	public static void addToCache(String tip, String helpText)
	{
		// Existing keys are never overwritten. Past 1000 entries, the first key in HashMap order,
		// which is arbitrary, is removed.
		if (!existsInCache(tip)){
			if (map.size() > MAX_CACHE_SIZE){
				String remKey = map.keySet().iterator().next();
				map.remove(remKey);
			}
			map.put(tip, helpText);
		}
	}
	
	public static boolean existsInCache(String tip)
	{
		return map.containsKey(tip);
	}
	

}
