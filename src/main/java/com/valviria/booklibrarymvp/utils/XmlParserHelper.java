/*
 * Builds a province, city and district tree from SAX events, for a document where these elements
 * nest in that order. startElement creates a new model for each element and fills it from
 * positional attributes. endElement attaches the finished model to its parent, which is the
 * current one held in the fields. After parsing, getDataList returns the collected provinces.
 */
package com.valviria.booklibrarymvp.utils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 自定义的SAX解析器
 * 该解析器是依据SAX的DefaultHandler类实现的
 */
public class XmlParserHelper extends DefaultHandler {

	// 声明集合保存解析好的对象（tag：name，zipcode）
	private List<ProvinceModel> provinceList = new ArrayList<>();

	// 保存数据的临时实体类
	ProvinceModel provinceModel = new ProvinceModel();
	/**
	 * These start as placeholders and are replaced at each matching start tag. They carry the
	 * current parent while its children are read, so a district outside any city is added to
	 * whichever city object is current.
	 */
	CityModel cityModel = new CityModel();
	DistrictModel districtModel = new DistrictModel();


	/**
	 * 接收文本信息
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	/**
	 * 接收功能 接收结束标签的时候会调用该方法
	 * @param uri         命名空间
	 * @param localName   无命名空间的标签名
	 * @param qName       带命名空间的标签
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// A district joins its city only when the district closes, and a city joins its province
		// only when the city closes, so each parent's list is complete before the parent itself is
		// added.
		if(qName.equals("district")){
			cityModel.getDistrictList().add(districtModel);
		}else if(qName.equals("city")){
			provinceModel.getCityList().add(cityModel);
		}else if(qName.equals("province")){
			provinceList.add(provinceModel);
		}


	}

	/**
	 * 文档开始解析时会调用该方法
	 */
	@Override
	public void startDocument() throws SAXException {

	}

	/**
	 * 接收开始标签的时候会调用该方法
	 * 
	 * @param uri
	 *            命名空间
	 * @param localName
	 *            无命名空间的标签名
	 * @param qName
	 *            带命名空间的标签
	 * @param attribute
	 *            属性
	 *
	 */
	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attribute) throws SAXException {
		if(qName.equals("province")){
			provinceModel = new ProvinceModel();
			// Attributes are read by position, not by name: the first must be the name and, for
			// districts, the second must be the zip code.
			provinceModel.setName(attribute.getValue(0));
			provinceModel.setCityList(new ArrayList<CityModel>());
		}else if(qName.equals("city")){
			cityModel = new CityModel();
			cityModel.setName(attribute.getValue(0));
			cityModel.setDistrictList(new ArrayList<DistrictModel>());
		}else if(qName.equals("district")){
			districtModel = new DistrictModel();
			districtModel.setName(attribute.getValue(0));
			districtModel.setZipcode(attribute.getValue(1));
		}
	}

	/**
	 * 将解析好的集合返回出去，让别的类可以得到该集合
	 */
	public List<ProvinceModel> getDataList() {
		// Returns the same list the parser fills, so call it after parsing ends; reusing this
		// handler for another parse appends to the list.
		return provinceList;

	}
}
