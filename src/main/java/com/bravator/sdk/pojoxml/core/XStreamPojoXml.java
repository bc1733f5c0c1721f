/*
 * Converts pojos to XML text and back with one XStream instance, and reads or writes them through
 * streams and files in the chosen encoding. Before each conversion aliasRoot names the root class,
 * so every call depends on the aliases set so far. The alias, implicit collection and field alias
 * methods change the shared mapping for all later calls, and the CDATA flag is read at write time,
 * so enableCDATA affects every later getXml.
 */
package com.bravator.sdk.pojoxml.core;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.core.util.QuickWriter;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * PojoXml on XStream. Fields keep their names as element names, and a pojo is written and read
 * under its class's simple name. Pojos are made through their default constructors, so the fields
 * an XML text leaves out keep their initial values.
 */
public class XStreamPojoXml implements PojoXml {
	/**
	 * Used only where bytes are read or written; getXml and getPojo on a String work on text and
	 * ignore it.
	 */
	private String mEncoding = "UTF-8";
	private boolean mCDATA;
	/**
	 * The writer is replaced so that, when mCDATA is set, every text node goes out inside a CDATA
	 * section, unescaped, instead of with its special characters escaped.
	 */
	private final XStream mXStream = new XStream(new PureJavaReflectionProvider(), new XppDriver() {
		@Override
		public HierarchicalStreamWriter createWriter(Writer out) {
			return new PrettyPrintWriter(out, getNameCoder()) {
				@Override
				protected void writeText(QuickWriter writer, String text) {
					if (mCDATA) {
						writer.write("<![CDATA[" + text + "]]>");
					} else {
						super.writeText(writer, text);
					}
				}
			};
		}
	});

	public XStreamPojoXml() {
		// XStream refuses to read types that are not allowed; the wildcard admits every class in
		// com.bravator.sdk and its subpackages, so reading these models does not fail with a
		// forbidden type.
		mXStream.allowTypesByWildcard(new String[] { "com.bravator.sdk.**" });
	}

	public String getXml(Object pojo) {
		aliasRoot(pojo.getClass());
		return mXStream.toXML(pojo);
	}

	/**
	 * pojoClass only sets the root alias; the type built comes from the root element of the text.
	 */
	public Object getPojo(String xml, Class pojoClass) {
		aliasRoot(pojoClass);
		return mXStream.fromXML(xml);
	}

	public Object getPojo(InputStream in, Class pojoClass) {
		aliasRoot(pojoClass);
		try {
			// An unknown encoding name throws UnsupportedEncodingException here, which is passed
			// on unchecked.
			return mXStream.fromXML(new InputStreamReader(in, mEncoding));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Object getPojoFromFile(String filePath, Class pojoClass) {
		// The stream is closed even when parsing throws.
		try (InputStream in = new FileInputStream(filePath)) {
			return getPojo(in, pojoClass);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveXml(Object pojo, String filePath) {
		// The file is truncated first, and closing the writer flushes the text before the method
		// returns.
		try (Writer out = new OutputStreamWriter(new FileOutputStream(filePath), mEncoding)) {
			out.write(getXml(pojo));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setEncoding(String encoding) {
		mEncoding = encoding;
	}

	public void addClassAlias(Class type, String name) {
		mXStream.alias(name, type);
	}

	/**
	 * The field attributeName of type is written as its items alone, without a wrapping element.
	 */
	public void addCollectionClass(String attributeName, Class type) {
		mXStream.addImplicitCollection(type, attributeName);
	}

	public void addFieldAlias(Class pojoClass, String fieldName, String alias) {
		mXStream.aliasField(alias, pojoClass, fieldName);
	}

	public void enableCDATA(boolean includeCdata) {
		mCDATA = includeCdata;
	}

	/**
	 * A pojo class that has no alias yet goes under its simple name.
	 */
	private void aliasRoot(Class type) {
		// With no alias the mapper gives back the full class name, so only then is the simple name
		// set; for example AppSettings becomes the element AppSettings, while AD keeps the alias
		// that addClassAlias gave it.
		if (mXStream.getMapper().serializedClass(type).equals(type.getName())) {
			mXStream.alias(type.getSimpleName(), type);
		}
	}
}
