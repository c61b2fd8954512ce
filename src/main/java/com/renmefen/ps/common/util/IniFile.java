/*
 * Parses INI-style text, read as gb2312, into an ordered map from group name to Properties,
 * replacing ${key} references in values with entries from a supplied Properties as each line is
 * read. Text comes from a file path (the working directory first, then the context classpath), a
 * URL, or an InputStream, and every loading path ends in loadfromStream, which closes the stream.
 * Only path loading and saveAs set filename, so save() writes nothing after URL, stream or no-arg
 * construction until saveAs is called. Readers either copy a group (getGroup) or work on the
 * stored Properties (getGroupProperties, lookupValue, putValue).
 */
package com.renmefen.ps.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IniFile  {
	private static final Log logger=LogFactory.getLog(IniFile.class);//apache common logging
	/**
	 * Group name to Properties; LinkedHashMap keeps the order in which groups first appear, and
	 * that order drives both getGroups and save.
	 */
	private Map innerGroupMap = new LinkedHashMap();
    /**
     * Absolute path from the working-directory lookup, the URL file part from the classpath
     * lookup, or the saveAs argument; stays null otherwise.
     */
    private String filename = null;

    /**
     * 构造函数,可以利用${name}（环境变量）
     * @param filename
     * @throws IOException
     */
    public IniFile(final String filename) throws IOException 
    {
        // With System properties as the source, a value such as ${user.home} is expanded while
        // loading.
        this.load(filename, System.getProperties());
    }
    
    public IniFile(final String filename, final Properties env) throws IOException 
    {
        this.load(filename, env);
    }
    /**
     * url构造
     * @param url
     * @param env
     * @throws IOException
     */
    public IniFile(final URL url, final Properties env) throws IOException 
    {
    	InputStream in=url.openStream();
    	try
    	{
    		// A null env is allowed and becomes an empty Properties, so any ${...} in a value then
    		// throws IllegalArgumentException.
    		this.loadfromStream(in, env);
    	}
    	finally
    	{
    		in.close();
    	}
    }
    /**
     * IO流来构造,改流函数调用后直接关闭
     * @param in
     * @throws IOException
     */
    public IniFile(final InputStream in,final Properties env) throws IOException
    {
    	// The stream is closed when this constructor returns or throws, so the caller cannot read
    	// from it afterwards.
    	this.loadfromStream(in, env);
    }
    
    
    /**
     * 用来初始不变量属性的构造函数
     */
    public  IniFile()
    {
    	
    }

    /**
     * Returns the stored object rather than a copy, registering an empty group when absent, so
     * edits to the result change this IniFile and are written by save.
     */
    public Properties getGroupProperties(final String groupName) {
        Properties group = this.getInner(groupName);
        if (group == null){
            group = new Properties();
            this.innerGroupMap.put(groupName, group);
        }
        return group;
    }


    /**
     * 外部Loading一个INI文件，相对路径
     * 分组会被覆盖掉
     * @param _filename
     * @throws IOException
     */
    private void load(final String _filename, final Properties env) throws IOException 
    {
    	// Throws FileNotFoundException before the try when neither location has the file.
    	InputStream inputStream=this.getContentInputStream(_filename);
        try
        {
        	this.loadfromStream(inputStream, env);
        }
        finally
        {
			// A failure to close is ignored; loadfromStream has already closed this stream.
			try {
				inputStream.close();
			} catch (Exception e) {
				
			}
        	
        }
        
    }

    /**
     * 关闭InputStream
     * @param inputStream
     * @param env
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    private void loadfromStream(final InputStream inputStream, final Properties env)
			throws UnsupportedEncodingException, IOException {
		try
		{
			this.loadFromStream(inputStream, env);
		}
		finally
		{
			inputStream.close();
		}
	}

    /**
     * 
     * @param inputStream
     * @param env
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
	private void loadFromStream(final InputStream inputStream, final Properties env)
			throws UnsupportedEncodingException, IOException {
		// Substitution needs a non-null Properties even when the caller passes none.
		Properties penv=null;
		if(env==null)
		{
			penv=new Properties();
		}
		else
		{
			penv=env;
		}
		//用了gb2312来读配置
		final Reader fr = new InputStreamReader(inputStream,"gb2312");
        final BufferedReader br = new BufferedReader(fr);
        String line = null;
        // Stays null until the first [group] line, so entries above any header are dropped.
        Properties group = null;
        //读取所有
        while (true) {
            line = br.readLine();
            if (line == null){
                break;
            }
            //以 ' 或 # 开头的行为注释
            if (line.startsWith("'")||line.startsWith("#")) {
                continue;
            }
            // The header test runs before the entry test, and getGroupName keeps "key=[x]" lines
            // as entries.
            final String groupName = IniFile.getGroupName(line);
            if (groupName != null) {
                group = new Properties();
                // A repeated header replaces the earlier group and its entries, while
                // LinkedHashMap keeps the group's original position.
                this.innerGroupMap.put(groupName, group);
                continue;
            }

            // A substitution error propagates and stops the load, leaving the groups parsed so far
            // in the map.
            final Entry entry = this.getEntry(line,penv);
            if (group != null && entry != null) {
                // A repeated key within one group keeps the last value read.
                group.setProperty(entry.name, entry.value);
            }
        }
	}
    
    /**
     * 获取成文件的输入字节流
     * 首先查找当前目录，然后再查找classpath
     * @param _filename
     * @return
     * @throws FileNotFoundException 当内容没找到时抛出异常
     */
    private InputStream getContentInputStream(String _filename) throws FileNotFoundException
    {
    	// Because the working directory is tried first, a file there shadows one of the same name
    	// on the classpath.
    	InputStream input = null;
        // try get config file inside folder (current work dir)
        input= getInputFromCWD(_filename);
        if ( input == null ) 
        	//get config file from CLASSPATH
            input = getInputFromClasspath(_filename);
        //抛出异常
        if ( input == null) 
        	throw new FileNotFoundException("can not find file :" + _filename);
        return input;
    }
    
    /**
     * 从CLASSPATH里面去查找文件
     * @param configFileName
     * @return
     */
    private InputStream getInputFromClasspath(String configFileName)  {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream input = loader.getResourceAsStream(configFileName);
        if (input != null) 
        {
            // The resource is looked up a second time only to record its file part in filename.
            URL u = loader.getResource(configFileName);
            this.filename = u.getFile();
            logger.debug("Loading '" + this.filename + "' from classpath");
        }
        return input;
    }
    /**
     * 从当前工程目录文件读文件
     * @param configFileName
     * @return
     */
    private InputStream getInputFromCWD(String configFileName)  
    {
        InputStream input = null;
        try
        {
            // A relative name resolves against the process working directory; a missing file or a
            // directory both make FileInputStream throw FileNotFoundException, so null is
            // returned.
            final File file = new File(configFileName);
            input = new java.io.FileInputStream(file);
            this.filename = file.getAbsolutePath();
            logger.debug("Loading '" + this.filename+ "' from current working directory");
        }
        catch(java.io.FileNotFoundException e)
        {
            // 文件不存在时返回null
        	input=null;
        }
        return input;
    }
    
    	
    
    
    public void saveAs(String _filename) throws IOException {
        // Later save() calls also go to this new path.
        this.filename = _filename;
        this.save();
    }
    
    /**
     * Writes with CRLF line ends in gb2312, the charset that loading reads.
     * Comments are not written, and values are written after substitution, so ${...} references
     * are not kept.
     */
    public void save() throws IOException {
        // Returns silently when no source path or saveAs target is known.
        if (this.filename == null){
            return;
        }
        // FileOutputStream replaces any existing file at this path.
        final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.filename), "gb2312"));
        try {
            // Groups come out in map order, but keys inside a group follow Properties hash order,
            // which need not match the file.
            for (Iterator i = this.innerGroupMap.entrySet().iterator(); i.hasNext(); ) {
                final Map.Entry group = (Map.Entry) i.next();
                writer.write("[" + group.getKey() + "]\r\n");
                final Map map= (Map)group.getValue();
                for (Iterator j = map.entrySet().iterator(); j.hasNext(); ) {
                    final Map.Entry entry = (Map.Entry) j.next();
                    writer.write(entry.getKey() + "=" + entry.getValue() + "\r\n");
                }
                writer.write("\r\n");
            }
        } finally {
            writer.close();
        }
    }

    /**
     * @return 找到则返回组名，否则返回null
     */
    private static String getGroupName(final String line) {
        // Only the first '[' and first ']' are used, so "[db] tail" gives "db".
        final int start = line.indexOf('[');
        final int end = line.indexOf(']');
        final int equals = line.indexOf('=');
        // "[ db ]" gives "db" and "[]" gives "". "a]b[" gives null because ']' comes first. A line
        // with '=' before '[', such as "list=[a,b]", is an entry, not a group line.
        return (start < 0 || end <= start || (equals >= 0 && equals < start) ? null : line.substring(start + 1,end).trim());
    }
    /**
     * 返回变量替换后的结构
     * @param vars
     * @return
     */
    private Entry getEntry(final String line,final Properties vars) {
        final int index = line.indexOf('=');
        // Skips lines without '=' and lines starting with '=' (empty key); "a = b " gives key "a"
        // and value " b ", since only the key is trimmed.
        if (index <= 0){
            return null;
        }
        final String key = line.substring(0, index).trim();
        String value = line.substring(index + 1);
        value=replaceEnvVar(vars,value);
        return new Entry(key, value);
    }

    /**
     * One parsed key/value line, already substituted.
     */
    private static class Entry {
        String name;
        String value;
        private Entry(final String name, final String value) {
            this.name = name;
            this.value = value;
        }
    }
    /**
     * 替换字符串中的${key}变量
     */
    private static String replaceEnvVar(Properties varMapping,String str) throws IllegalArgumentException 
    {
		 // Example: "x${a}y${b}" with a=1, b=2 gives "x1y2"; substituted text is not scanned
		 // again, and an unclosed "${" or an unknown key throws.
		 StringBuffer buf = new StringBuffer();
         int start=0;
		 for(int p,p1;(p=str.indexOf("${",start))>=0;)
		 {
			 if(start<p)
				 buf.append(str.substring(start,p));
			 p1=str.indexOf("}",p);
			 if(p1<0) throw new IllegalArgumentException("miss symbol '}'");
			 String key=str.substring(p+2,p1);
			 String values=varMapping.getProperty(key);
			 if(values==null)
				 throw new IllegalArgumentException("miss Config ${"+key+"}");
			 buf.append(values);
			 // Scanning resumes after the closing brace, so a later "${" is found by the next
			 // indexOf.
			 start=p1+1;
		 }
		 buf.append(str.substring(start));
		 return buf.toString();
	}

	public String[] getGroups(){
        // A fresh array on each call, in group insertion order.
        return (String[]) this.innerGroupMap.keySet().toArray(
        		new String[this.innerGroupMap.size()]);
    }
	/**
	 * just alias getGroups() function
	 * @return
	 */
	public String[] getGroupNames(){
        return getGroups();
    }
    
    public String[] getGroupKeySets(final String groupName) {
        // Clones the whole group only to read its keys; a missing group gives an empty array.
        final Properties group = this.getGroup(groupName);
        if (group == null){
            return new String[0];
        }
        return (String[]) group.keySet().toArray(new String[group.size()]);
    }

    /**
     * @return 如果没有group, 返回null, 否则返回group的Clone
     */
    public Properties getGroup(final String groupName) {
        final Properties r = this.getInner(groupName);
        // The clone is separate from the stored group, so edits to the result do not change this
        // IniFile.
        return (Properties) (r == null ? null : r.clone());
    }

    /**
     * @return 如果没有group, 返回null, 否则返回group
     */
    private Properties getInner(final String groupName) {
        return (Properties) this.innerGroupMap.get(groupName);
    }

    public String lookupValue(final String groupName, final String itemKey) {
        final Properties properties = this.getInner(groupName);
        // Null when either the group or the key is absent.
        return (properties == null ? null : properties.getProperty(itemKey));
    }

    public String lookupValue(final String groupName, final String itemKey,
            final String defaultValue) {
        final String r = this.lookupValue(groupName, itemKey);
        return (r == null ? defaultValue : r);
    }

    public void putValue(String groupName, String itemKey,String value) {
        // Creates the group if it does not exist yet.
        final Properties properties = this.getGroupProperties(groupName);
        properties.setProperty(itemKey, value);
    }

    /**
     * 清除旧的,并添加新的
     * 如果表项为空,则删除Group
     * @param groupName
     * @param properties
     */
    public void replaceGroup(final String groupName, final Properties properties){
        // Only null removes the group; an empty Properties is stored as an empty group, and the
        // clone keeps later edits by the caller out.
        if (properties != null){
            this.innerGroupMap.put(groupName, properties.clone());
        } else {
            this.innerGroupMap.remove(groupName);
        }
    }

    public boolean existsGroup(final String groupName) {
        // True even for a group with no entries.
        return this.innerGroupMap.containsKey(groupName);
    }

    public boolean existsItem(final String groupName, final String itemKey) {
        if (this.lookupValue(groupName, itemKey) != null){
            return true;
        }
        return false;
    }

}
